/*
 * Collector that keeps only imported hikes from each list, assigns each one to the stored user and
 * upserts it. It then emits the list of upsert return values downstream.
 */
package net.evvoro.evvoro.presentation.ui.activity

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike

internal class ResetDatabaseMapCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<*>>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Imported hikes are saved again under the current user
        val results = (value as List<Hike>)
            .filter { it.imported }
            .map { hike ->
                val user = PreferencesHelper.getUser()
                // The user is read again for every hike, and with no stored user, userId becomes
                // null.
                hike.userId = user?.id
                HikeRepository.getInstance().upsertHike(hike)
            }

        // Downstream receives repository return values, not hikes. An empty list is still emitted
        // when no hike is imported.
        downstream.emit(results)
    }
}
