/*
 * One dismiss listener class serves fourteen handlers, thirteen on MwmActivity and one on
 * DownloadResourcesLegacyActivity, with the handler picked by an int fixed at construction. The
 * activity is stored under their shared base type and cast back only when the dialog is dismissed.
 */
package app.quadetix;

import android.content.DialogInterface;

import app.quadetix.base.BaseMwmFragmentActivity;

// Forwards a dialog dismissal to the handler selected by caseIndex.
public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    /**
     * Typed as the base class so both activity kinds fit. The real class must match caseIndex,
     * because the cast happens only at dismissal.
     */
    public final BaseMwmFragmentActivity activity;

    public DialogDismissDispatcher(BaseMwmFragmentActivity baseMwmFragmentActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = baseMwmFragmentActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Indices 0 to 12 each cast to MwmActivity and call their own static handler, for example
        // 4 goes to O. Passing an MwmActivity with an index outside that range, or a
        // DownloadResourcesLegacyActivity with an index inside it, throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                MwmActivity.G((MwmActivity) this.activity, dialogInterface);
                return;
            case 1:
                MwmActivity.l((MwmActivity) this.activity, dialogInterface);
                return;
            case 2:
                MwmActivity.y((MwmActivity) this.activity, dialogInterface);
                return;
            case 3:
                MwmActivity.E((MwmActivity) this.activity, dialogInterface);
                return;
            case 4:
                MwmActivity.O((MwmActivity) this.activity, dialogInterface);
                return;
            case 5:
                MwmActivity.H((MwmActivity) this.activity, dialogInterface);
                return;
            case 6:
                MwmActivity.Q((MwmActivity) this.activity, dialogInterface);
                return;
            case 7:
                MwmActivity.J((MwmActivity) this.activity, dialogInterface);
                return;
            case 8:
                MwmActivity.B((MwmActivity) this.activity, dialogInterface);
                return;
            case 9:
                MwmActivity.u((MwmActivity) this.activity, dialogInterface);
                return;
            case 10:
                MwmActivity.x((MwmActivity) this.activity, dialogInterface);
                return;
            case 11:
                MwmActivity.m((MwmActivity) this.activity, dialogInterface);
                return;
            case 12:
                MwmActivity.w((MwmActivity) this.activity, dialogInterface);
                return;
            // Catches 13 and every other value outside 0 to 12, negatives included, and sends them
            // to DownloadResourcesLegacyActivity.s.
            default:
                DownloadResourcesLegacyActivity.s((DownloadResourcesLegacyActivity) this.activity, dialogInterface);
                return;
        }
    }
}
