/*
 * Subscribes to the hike whose id is saved as current and hands each distinct emission to the
 * collector. The id is read only once, and collect suspends the caller until the flow ends or is
 * cancelled.
 */
package net.evvoro.evvoro.data.remote.api

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.remote.dto.RealtimeHike

internal suspend fun syncRealtimeHike(onSuccess: (RealtimeHike?) -> Unit, onError: (Error) -> Unit) {
    HikeRepository.getInstance().fetchHikeByIdDistinct(PreferencesHelper.getCurrentHikeID()).collect(
        collector = RealtimeHikeActionCollector(
            onSuccess,
            onError,
        ),
    )
}
