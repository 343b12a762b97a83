/*
 * Shows a centered alert dialog with the caller's title and text, a localized Delete button that
 * runs delete, and a localized Cancel button.
 */
package net.evvoro.evvoro.presentation.ui.compose.alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.AlertDialogAction

/**
 * delete is handed unchanged to the positive AlertDialogAction. dismiss is wired only to
 * onDismiss, and the cancel action gets no callback here.
 */
@Composable
fun DeleteAlertDialog(
    deleteAlertTitle: String,
    deleteAlertText: String,
    delete: () -> Boolean,
    dismiss: () -> Unit
) = CenteredAlertDialog(
    title = deleteAlertTitle,
    text = deleteAlertText,
    action = AlertDialogAction(
        text = stringResource(R.string.general_delete),
        action = delete
    ),
    action1 = AlertDialogAction(
        text = stringResource(R.string.general_cancel)
    ),
    dismiss = dismiss
)
