/*
 * One listener class serves click handlers on two different target types, chosen by an int fixed
 * at construction.
 */
package app.quadetix;

import android.content.DialogInterface;

import app.quadetix.sdk.routing.RoutingController;

// Forwards a dialog button click to the handler selected by caseIndex.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseIndex;
    /**
     * Object because it holds a DownloadResourcesLegacyActivity for index 0 and a
     * RoutingController otherwise.
     */
    public final Object target;

    public DialogClickDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 forwards the dialog and the which value to DownloadResourcesLegacyActivity.l.
        // Every other index goes to MwmActivity.I, so target must then be a RoutingController or
        // the cast fails.
        switch (this.caseIndex) {
            case 0:
                DownloadResourcesLegacyActivity.l((DownloadResourcesLegacyActivity) this.target, dialogInterface, which);
                return;
            default:
                MwmActivity.I((RoutingController) this.target, dialogInterface, which);
                return;
        }
    }
}
