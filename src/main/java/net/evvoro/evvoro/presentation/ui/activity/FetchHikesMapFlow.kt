/*
 * Flow that collects the upstream hike-list flow through a FetchHikesMapCollector each time it is
 * collected. Each list then reaches the caller's collector, with tracks and records fetched if
 * requested.
 */
package net.evvoro.evvoro.presentation.ui.activity

import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.entity.Hike

internal class FetchHikesMapFlow(
    private val upstream: Flow<List<Hike>>,
    private val withTracksAndRecords: Boolean
) : Flow<List<Hike>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Hike>>) {
        upstream.collect(FetchHikesMapCollector(collector, withTracksAndRecords))
    }
}
