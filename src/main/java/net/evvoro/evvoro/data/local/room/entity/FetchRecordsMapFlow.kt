/*
 * Wraps the downstream collector in a FetchRecordsMapCollector for the owner, so each upstream
 * relation list becomes the owner's records.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRecordsMapFlow(val upstream: Flow<Any?>, val owner: Hike): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FetchRecordsMapCollector(collector, owner))
    }
}
