/*
 * Receives either a saved-output result or an error code, message and cause.
 */
package app.video;

public interface OnVideoSavedCallback {
    void onVideoSaved(OutputResult outputFileResults);

    void onError(int videoCaptureError, String message, Throwable cause);
}
