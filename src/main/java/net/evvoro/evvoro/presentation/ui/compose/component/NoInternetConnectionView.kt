/*
 * Always shows the no-connection snackbar, and adds the alert dialog only while showAlertDialog is
 * true; dismiss goes only to the dialog, so the caller must clear the flag.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import android.content.Context
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.NoInternetConnectionAlertDialog

@Composable
fun NoInternetConnectionView(
    context: Context,
    showAlertDialog: Boolean,
    dismiss: () -> Unit
) {
    NoInternetConnectionSnackbar(context)

    if (showAlertDialog) {
        NoInternetConnectionAlertDialog(context = context, dismiss = dismiss)
    }
}
