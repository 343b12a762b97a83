/*
 * Turns a failed activity deletion into alert content: it writes a localized title and a
 * user-facing error message into the shared warning dialog state, which the UI observes to show
 * the alert.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage

internal fun activityDeleteErrorAlert(
    context: Context,
    error: Error,
    warningAlertDialogData: MutableState<Pair<String, String?>?>,
) {
    warningAlertDialogData.value = Pair<String, String?>(
        context.getString(
            R.string.alert_view_title_unable_to_delete_this_activity,
        ),
        error.getUserFriendlyMessage(),
    )
}
