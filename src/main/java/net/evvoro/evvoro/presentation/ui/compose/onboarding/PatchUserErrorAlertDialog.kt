/*
 * Shows the dialog for a failed user-data update, choosing its kind by whether a user is still
 * authenticated when it composes. Without an authenticated user, a one-button warning shows the
 * error text inside a log-in-again message, and its confirm action closes the dialog and then logs
 * out through RequestManager with the given context. Otherwise a centered dialog shows the error
 * text with an OK action and a support-center action that opens a bottom sheet holding CRMView.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.CRMView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet

/**
 * dismiss is called only by the warning's confirm action or by the centered dialog's dismiss
 * handler, and pushFragment is passed only to the CRMView inside the bottom sheet.
 */
@Composable
fun PatchUserErrorAlertDialog(
    context: Context,
    error: Error,
    pushFragment: (Fragment) -> Unit,
    dismiss: () -> Unit,
) {

    // The check runs on each composition, so the kind of dialog follows the authentication state
    // at that moment.
    if (!User.isUserAuthenticated) {
        WarningAlertDialog(
            title = stringResource(R.string.alert_view_title_unable_to_update_user_data),
            message = stringResource(
                R.string.alert_view_message_update_user_data_failed_please_log_in_again,
                error.getUserFriendlyMessage(),
            ),
            action = AlertDialogAction {
                dismiss()
                RequestManager.logout(context)
                true
            },
            dismiss = dismiss,
        )
    } else {
        CenteredAlertDialog(
            title = stringResource(R.string.alert_view_title_temporary_error),
            text = error.getUserFriendlyMessage(),
            action1 = AlertDialogAction(
                text = stringResource(R.string.general_ok),
            ),
            action2 = AlertDialogAction(
                text = stringResource(R.string.general_support_center),
            ) {
                // If the context does not lead to an activity, the safe call skips the bottom
                // sheet and nothing opens; when it does open, the sheet passes its hide callback
                // to CRMView so the view can close it.
                context.getActivity()?.showBottomSheet(
                    content = { hideBottomSheet, _ ->
                        CRMView(
                            hideBottomSheet = hideBottomSheet,
                            pushFragment = pushFragment,
                        )
                    },
                )
                // The lambda always yields true, even when no activity was found and no sheet was
                // shown.
                true
            },
            dismiss = dismiss,
        )
    }
}
