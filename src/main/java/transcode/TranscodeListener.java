/*
 * Callback contract for a transcode's cancellation, completion code, failure cause and double
 * progress.
 */
package transcode;

public interface TranscodeListener {

    public void onTranscodeCanceled();

    public void onTranscodeCompleted(int i);

    public void onTranscodeFailed(Throwable th);

    public void onTranscodeProgress(double d);
}
