/*
 * Uploads the dirty record medias of each emitted batch by finding, for every media item, the hike
 * record it belongs to and upserting that record's medias. Progress for the hike is updated after
 * each success. After the batch, progress is set to the media stage's end value and the hike is
 * emitted downstream.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

class DirtyRecordMediaUploadCollector(
    private val collector: FlowCollector<Hike>,
    private val hike: Hike
): FlowCollector<List<RecordMedia>> {

    override suspend fun emit(value: List<RecordMedia>) {

        val total = value.count()
        // Progress is 0.79 + 0.1 × count/total, where count is the item's index. For example, with
        // total 5 the fourth item (count 3) reports 0.85.
        var count = 0

        Log.d(SyncHikeRepository.TAG, "sync ==> upsert dirty record medias $total")
        for (recordMedia in value) {

            var record: HikingRecord? = null
            // Linear search of the hike's records by id; the first match wins.
            for (r in hike.records) {
                if (r.id == recordMedia.recordId) {
                    record = r
                    break
                }
            }
            // Media whose record is not among the hike's records is skipped but still counted, so
            // later progress values stay on the same scale.
            if (record == null) {
                count++
                continue
            }

            // The upsert takes the found record rather than the single media item, and it runs
            // once per media item in the batch.
            val result: Result<List<RecordMedia>> = RecordMediaRepository.getInstance().upsertRecordMedias(record)
            if (result.isSuccess) {
                // Record medias move the upload progress from 0.79 towards 0.89
                updateUploadResultOf(
                    hike, 0.7899999999999999 + 0.2 * (count).toDouble() / (2 * total).toDouble())
            }
            count++
        }
        // Set even when every item was skipped or failed, or when the list was empty.
        updateUploadResultOf(
            hike, 0.8899999999999999)
        collector.emit(hike)

    }

    private fun updateUploadResultOf(hike: Hike, progress: Double) =
        SyncHikeRepository.updateUploadResult(hike, Result.success(progress))

}
