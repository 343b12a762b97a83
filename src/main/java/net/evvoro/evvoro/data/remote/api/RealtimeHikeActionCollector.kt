/*
 * Collects the current hike stream and decides, for each value, how the server's realtime hike
 * must change. It compares each value with the last realtime hike saved in preferences. The chosen
 * action, the hike and the saved record all go to RequestManager.syncRealtimeHikeWithAction, which
 * reports back through onSuccess or onError.
 */
package net.evvoro.evvoro.data.remote.api

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.presentation.enums.RealtimeHikeAction

internal class RealtimeHikeActionCollector(
    private val onSuccess: (RealtimeHike?) -> Unit,
    private val onError: (Error) -> Unit,
) : FlowCollector<Hike?> {

    override suspend fun emit(
        hike: Hike?,
    ) {
        // Preferences are re-read on every emission, so each decision reflects the most recent
        // saved record.
        val lastRealtimeHike = PreferencesHelper.getLastRealtimeHike()
        RequestManager.syncRealtimeHikeWithAction(
            realtimeHikeAction = when (hike) {
                null -> when (lastRealtimeHike) {
                    null -> RealtimeHikeAction.NONE
                    else -> RealtimeHikeAction.END
                }

                else -> when (lastRealtimeHike) {
                    null -> RealtimeHikeAction.CREATE
                    else -> when (hike.id == lastRealtimeHike.hikeID) {
                        true -> RealtimeHikeAction.UPDATE
                        else -> RealtimeHikeAction.CREATE
                    }
                }
            },
            hike = hike,
            lastRealtimeHike = lastRealtimeHike,
            onRealtimeHikeUpdated = onSuccess,
            onError = onError,
        )
    }
}
