/*
 * Shows an error in a centered alert dialog, using the error's user-friendly message as its text.
 */
package net.evvoro.evvoro.presentation.ui.compose.alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.presentation.model.AlertDialogAction

/**
 * When showContactSupport is true, the text is the message, a newline and the localized support
 * line; otherwise it is the message alone. action, which defaults to a new AlertDialogAction,
 * becomes the positive action, and action2, which defaults to null, becomes the negative one.
 */
@Composable
fun ErrorAlertDialog(
    title: String,
    error: Error,
    showContactSupport: Boolean = false,
    action: AlertDialogAction? = AlertDialogAction(),
    action2: AlertDialogAction? = null,
    dismiss: () -> Unit
) = CenteredAlertDialog(
    title = title,
    text = error.userFriendlyMessage +
            if (showContactSupport)
                "\n${stringResource(R.string.alert_view_message_contact_support)}"
            else 
                "",
    action = action ?: AlertDialogAction(),
    action1 = action2,
    dismiss = dismiss
)
