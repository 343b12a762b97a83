/*
 * Handles dialog show events by kind. Kind 0 goes to ManageRouteBottomSheet.onDialogShown. Any
 * other kind disables the positive button, so the dialog must be an AlertDialog.
 */
package app.quadetix.routing

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class RouteDialogShowListener(val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") ManageRouteBottomSheet.onDialogShown(dialog)
            }


            else -> {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            }


        }
    }

}
