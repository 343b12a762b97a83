/*
 * One listener class serves five click handlers on DownloadResourcesLegacyActivity, with the
 * handler chosen by an int fixed at construction.
 */
package app.quadetix;

import android.view.View;

// Forwards a view click to the handler selected by caseIndex.
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    public final DownloadResourcesLegacyActivity activity;

    public ViewClickDispatcher(DownloadResourcesLegacyActivity downloadResourcesLegacyActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = downloadResourcesLegacyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 map to q, p, o and n in that order. Any other value, including 4 or a
        // negative, falls to k, so an unexpected index reaches k rather than failing. Each handler
        // gets the stored activity and the clicked view.
        switch (this.caseIndex) {
            case 0:
                DownloadResourcesLegacyActivity.q(this.activity, view);
                return;
            case 1:
                DownloadResourcesLegacyActivity.p(this.activity, view);
                return;
            case 2:
                DownloadResourcesLegacyActivity.o(this.activity, view);
                return;
            case 3:
                DownloadResourcesLegacyActivity.n(this.activity, view);
                return;
            default:
                DownloadResourcesLegacyActivity.k(this.activity, view);
                return;
        }
    }
}
