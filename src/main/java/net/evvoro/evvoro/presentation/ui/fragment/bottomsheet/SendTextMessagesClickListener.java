/*
 * Forwards clicks in SendTextMessagesBottomSheetDialog to sending an SMS (mode 0), sharing text
 * (mode 1) or cancelling (any other value). The dialog and the clicked view are passed to the
 * static handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class SendTextMessagesClickListener implements View.OnClickListener {
    public final int mode;
    public final SendTextMessagesBottomSheetDialog dialog;

    public SendTextMessagesClickListener(
            SendTextMessagesBottomSheetDialog dialog, int mode
    ) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Unlisted modes fall through to cancel, so a mistaken mode never sends a message.
        switch (mode) {
            case 0:
                SendTextMessagesBottomSheetDialog.onSendSmsClick(dialog, v);
                break;

            case 1:
                SendTextMessagesBottomSheetDialog.onShareTextClick(dialog, v);
                break;

            default:
                SendTextMessagesBottomSheetDialog.onCancelClick(dialog, v);
                break;
        }
    }
}
