/*
 * One listener class serves five dialog click handlers on MwmActivity, with the handler chosen by
 * an int fixed at construction.
 */
package app.quadetix;

import android.content.DialogInterface;

// Forwards a dialog button click to the MwmActivity handler selected by caseIndex.
public final class MwmDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final MwmActivity activity;

    public MwmDialogClickDispatcher(MwmActivity mwmActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = mwmActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Indices 0 to 3 map to v, K, C and n. Any other value falls to F, so a wrong index still
        // reaches a handler instead of throwing. Each handler gets the activity, the dialog and
        // the which value.
        switch (this.caseIndex) {
            case 0:
                MwmActivity.v(this.activity, dialogInterface, which);
                return;
            case 1:
                MwmActivity.K(this.activity, dialogInterface, which);
                return;
            case 2:
                MwmActivity.C(this.activity, dialogInterface, which);
                return;
            case 3:
                MwmActivity.n(this.activity, dialogInterface, which);
                return;
            default:
                MwmActivity.F(this.activity, dialogInterface, which);
                return;
        }
    }
}
