/*
 * Shows a centered alert dialog with the sync-finished icon, a title, an optional message and a
 * positive action.
 */
package net.evvoro.evvoro.presentation.ui.compose.alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.AlertDialogAction

/**
 * message defaults to an empty string but accepts null, action defaults to a new
 * AlertDialogAction, and dismiss becomes onDismiss.
 */
@Composable
fun SuccessAlertDialog(
    title: String,
    message: String? = "",
    action: AlertDialogAction? = AlertDialogAction(),
    dismiss: () -> Unit
) = CenteredAlertDialog(
    title = title,
    text = message,
    icon = painterResource(id = R.drawable.ic_sync_finished),
    action = action ?: AlertDialogAction(),
    dismiss = dismiss
)
