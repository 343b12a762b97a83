/*
 * Deletes the map fragment's current activity through the hike repository and reacts to the
 * result. On failure it shows a warning dialog with the error's user-friendly message on the main
 * thread. On success it picks a Safety Watch finish flow, shows the matching message dialog, and
 * then clears the stored current hike ID. The flow depends on the last realtime hike's
 * notification status from preferences, or a default RealtimeHike's status when none is stored.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowSafetyWatchMessageDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog

internal suspend fun MapFragment.finishActivityDeleteHike() {
    val hikeRepository = HikeRepository.getInstance()
    val hike = currentActivity

    val deleteHikeResult = hikeRepository.deleteHike(hike)

    deleteHikeResult
        .onFailure { throwable ->
            val error = throwable as Error
            // Switches to the main dispatcher because the dialog touches the UI, and this suspend
            // function does not itself guarantee which thread it runs on.
            withContext(Dispatchers.Main) {
                safeShowWarningDialog(
                    title = safeGetString(R.string.alert_view_title_unable_to_delete_this_activity),
                    message = error.userFriendlyMessage,
                )
            }
        }
        .onSuccess {
            // Show Safety Watch message...
            var finishHikeFlow = FinishHikeFlow.NONE
            var notificationStatus =
                (PreferencesHelper.lastRealtimeHike)?.notificationStatus ?: RealtimeHike().notificationStatus
            // For example, if Safety Watch is enabled and the network is unreachable, the result
            // is FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC; if Safety Watch is disabled, it stays NONE
            // whatever the network state.
            when (notificationStatus.isSafetyWatchEnable()) {
                true ->
                    finishHikeFlow = when (NetworkManager.isNetworkReachable()) {
                        true -> FinishHikeFlow.FINISH_WITH_SEND_SAFE_MESSAGE
                        false -> FinishHikeFlow.FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC
                    }
                false -> finishHikeFlow = FinishHikeFlow.NONE
            }

            safeShowSafetyWatchMessageDialog(finishHikeFlow = finishHikeFlow)
            // The ID is reset only on a successful delete, so after a failure the current hike ID
            // keeps its old value.
            PreferencesHelper.currentHikeID =
                PreferenceValue.NULL_ID.value
        }
}
