/*
 * Builds warning-style alert dialogs. NoInternetConnectionAlertDialog resolves its localized
 * strings and two actions, then hands them to WarningAlertDialog. WarningAlertDialog adds the
 * exclamation-circle icon and forwards everything to CenteredAlertDialog. The dismiss callback
 * passes through both functions unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.alertdialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.util.extensions.configNetworkSetting

@Composable
fun NoInternetConnectionAlertDialog(context: Context, dismiss: () -> Unit) {
    val title: String = stringResource(R.string.general_no_internet_connection)
    val message: String = stringResource(R.string.alert_view_message_check_your_settings_and_make_sure_your_device_is_connected_to_the_internet)
    // The primary action's handler calls configNetworkSetting on the given context and returns
    // true.
    val action = AlertDialogAction(
        text = stringResource(R.string.settings_type_default),
        action = {
            context.configNetworkSetting()
            true
        }
    )

    // The secondary action is built from a title alone.
    val secondaryAction = AlertDialogAction(stringResource(R.string.general_dismiss))
    WarningAlertDialog(
        title = title,
        message = message,
        action = action,
        secondaryAction = secondaryAction,
        dismiss
    )
}

/**
 * Unlike secondaryAction, which defaults to null, action defaults to an AlertDialogAction built
 * with no arguments, so a caller that omits it still passes a non-null primary action.
 */
@Composable
fun WarningAlertDialog(
    title: String,
    message: String? = "",
    action: AlertDialogAction? = AlertDialogAction(),
    secondaryAction: AlertDialogAction? = null,
    dismiss: () -> Unit
) {

    CenteredAlertDialog(
        title = title,
        text = message,
        icon = painterResource(id = R.drawable.ic_exclamation_circle),
        action = action ?: AlertDialogAction(),
        action1 = secondaryAction,
        dismiss = dismiss
    )
}
