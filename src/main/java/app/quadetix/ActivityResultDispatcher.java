/*
 * Each instance carries one int, fixed at construction, that picks which static handler receives
 * the result.
 */
package app.quadetix;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.n_2;

// Forwards an activity result to the handler selected by caseIndex.
public final class ActivityResultDispatcher implements h.a_2 {
    public final int caseIndex;
    public final n_2 activity;

    public ActivityResultDispatcher(n_2 activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        // Index 0 goes to DownloadResourcesLegacyActivity and any other value goes to
        // SplashActivity, so activity must be of the matching class or the cast throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                DownloadResourcesLegacyActivity.r((DownloadResourcesLegacyActivity) this.activity, (ActivityResult) result);
                return;
            default:
                SplashActivity.l((SplashActivity) this.activity, (ActivityResult) result);
                return;
        }
    }
}
