/*
 * Wraps a downstream collector. Each upstream value is cast to a hike list and forwarded, and when
 * withTracksAndRecords is set, fetchTracksAndRecords is called on every hike first.
 */
package net.evvoro.evvoro.presentation.ui.activity

import net.evvoro.evvoro.data.local.room.entity.Hike

internal class FetchHikesMapCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<Hike>>,
    private val withTracksAndRecords: Boolean
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the List part of the cast is checked at runtime, so a non-list value throws here.
        // apply returns the same hike, so order and size are kept.
        val hikes = (value as List<Hike>).map { hike ->
            if (withTracksAndRecords) {
                hike.apply { fetchTracksAndRecords() }
            } else {
                hike
            }
        }

        downstream.emit(hikes)
    }
}
