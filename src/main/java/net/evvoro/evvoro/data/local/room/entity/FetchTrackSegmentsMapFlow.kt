/*
 * Wraps the downstream collector in a FetchTrackSegmentsMapCollector for the owner, so each
 * upstream list replaces the owner's track segments.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchTrackSegmentsMapFlow(val upstream: Flow<Any?>, val owner: Hike): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FetchTrackSegmentsMapCollector(collector, owner))
    }
}
