/*
 * Forwards clicks in LogOutBottomSheetDialog by mode. Modes 0 and 1 select the upload and log-out
 * radio options, 2 dismisses the dialog, and any other value confirms through onOkClick.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class LogOutClickListener implements View.OnClickListener {
    public final LogOutBottomSheetDialog dialog;
    public final int mode;

    public LogOutClickListener(LogOutBottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Because onOkClick is the default, only modes 0 to 2 avoid reaching the confirm action.
        switch (this.mode) {
            case 0:
                LogOutBottomSheetDialog.onUploadRadioSelected(this.dialog, v);
                break;
            case 1:
                LogOutBottomSheetDialog.onLogOutRadioSelected(this.dialog, v);
                break;
            case 2:
                LogOutBottomSheetDialog.dismissDialog(this.dialog, v);
                break;
            default:
                LogOutBottomSheetDialog.onOkClick(this.dialog, v);
                break;
        }
    }
}
