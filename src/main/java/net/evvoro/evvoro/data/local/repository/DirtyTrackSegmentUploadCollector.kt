/*
 * Uploads each emitted batch of dirty track segments one at a time and updates the hike's upload
 * progress after every successful upsert. It then sets progress to the segment stage's end value
 * and passes the same hike downstream.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackSegment

class DirtyTrackSegmentUploadCollector(
    private val collector: FlowCollector<Hike>,
    private val hike: Hike
): FlowCollector<List<TrackSegment>> {

    override suspend fun emit(value: List<TrackSegment>) {
        val total = value.count()
        // count is the item's index and is incremented even when an upsert fails, so progress is
        // 0.1 + 0.069 × count/total. For example, with total 4 the third item (count 2) reports
        // 0.1345.
        var count = 0

        Log.d(SyncHikeRepository.TAG, "sync ==> upsert dirty track segments $total")
        for (trackSegment in value) {
            val result: Result<TrackSegment> = TrackSegmentRepository.getInstance().upsert(trackSegment, false)
            if (result.isSuccess) {
                // Track segments move the upload progress from 0.1 towards 0.169
                updateUploadResultOf(
                    hike, 0.1 + 0.69 * (count).toDouble() / (10 * total).toDouble())
            }
            count++
        }
        // Set unconditionally, so an empty list (no loop and no division by zero) still reaches
        // the stage end.
        updateUploadResultOf(
            hike, 0.16899999999999998)
        collector.emit(hike)
    }

    private fun updateUploadResultOf(hike: Hike, progress: Double) =
        SyncHikeRepository.updateUploadResult(hike, Result.success(progress))

}
