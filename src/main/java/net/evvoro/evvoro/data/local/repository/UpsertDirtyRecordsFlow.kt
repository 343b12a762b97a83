/*
 * Turns a flow of record lists into a flow of the given hike. Each list received is upserted one
 * record at a time through HikingRecordRepository, and the hike's upload progress is reported
 * after every record. Progress is then set to 0.99 and the hike is emitted, so an empty list goes
 * straight to 0.99.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

class UpsertDirtyRecordsFlow(
    private val recordLists: Flow<List<HikingRecord>>,
    private val hike: Hike
) : Flow<Hike> {
    override suspend fun collect(collector: FlowCollector<Hike>) {
        recordLists.collect(object : FlowCollector<List<HikingRecord>> {
            override suspend fun emit(value: List<HikingRecord>) {
                Log.d(SyncHikeRepository.TAG, "sync ==> upsert dirty records ${value.size}")
                value.forEachIndexed { index, record ->
                    HikingRecordRepository.getInstance().upsert(record, false)

                    // Progress is about 0.79 plus 0.1 times index over size, so four records
                    // report 0.79, 0.815, 0.84 and 0.865.
                    SyncHikeRepository.updateUploadResult(
                        hike,
                        Result.success(0.7899999999999999 + 0.2 * index.toDouble() / (value.size.toDouble() * 2))
                    )
                }
                SyncHikeRepository.updateUploadResult(hike, Result.success(0.99))
                collector.emit(hike)
            }
        })
    }
}
