/*
 * Sends a click to the delete-cache dialog. Mode 0 confirms the deletion through
 * onDeleteCacheClick, and any other value runs onCancelClick, so only the exact value 0 can
 * trigger deletion.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class DeleteCacheDataClickListener implements View.OnClickListener{
    public final DeleteCacheDataBottomSheetDialog dialog;
    public final int mode;

    public DeleteCacheDataClickListener(DeleteCacheDataBottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                DeleteCacheDataBottomSheetDialog.onDeleteCacheClick(this.dialog, v);
                break;

            default:
                DeleteCacheDataBottomSheetDialog.onCancelClick(this.dialog, v);
                break;
        }
    }
}
