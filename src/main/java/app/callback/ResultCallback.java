/*
 * Single-method callback that receives one CallbackResult per onResult call.
 */
package app.callback;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
