/*
 * Wraps the downstream collector in a DownloadMapCollector for the owner, so each upstream value
 * updates and saves that hike.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadMapFlow(val upstream: Flow<Any?>, val owner: Hike): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DownloadMapCollector(collector, owner))
    }
}
