/*
 * Turns each upstream list of record relations into the owner's records. Each merged record is
 * pointed back at the owner as its hike, and the resulting list replaces owner.records and is
 * emitted downstream.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia

class FetchRecordsMapCollector(val downstream: FlowCollector<Any?>, val owner: Hike): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        owner.records = (value as List<HikingRecordAndHikingLocationWithRecordMedia>).map { hikingRecordWithHikingLocationAndRecordMedia ->
            val hikingRecord = hikingRecordWithHikingLocationAndRecordMedia.mergedRecord

            hikingRecord.hike = owner

            hikingRecord
        }.toMutableList()

        downstream.emit(owner.records)
    }
}
