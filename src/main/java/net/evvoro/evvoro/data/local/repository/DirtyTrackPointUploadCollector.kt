/*
 * Uploads each emitted batch of dirty track points together with their locations, one at a time.
 * It updates the hike's upload progress after every successful upsert, then sets progress to the
 * point stage's end value and emits the hike.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint

class DirtyTrackPointUploadCollector(
    private val collector: FlowCollector<Hike>,
    private val hike: Hike
): FlowCollector<List<TrackPoint>> {

    override suspend fun emit(value: List<TrackPoint>) {

        val total = value.count()
        // count is the item's index and advances even on failure, so progress is 0.169 + 0.621 ×
        // count/total. For example, with total 2 the second item (count 1) reports 0.4795.
        var count = 0

        Log.d(SyncHikeRepository.TAG, "sync ==> upsert dirty track points $total")
        for (trackPoint in value) {
            val result: Result<TrackPoint> = TrackPointRepository.getInstance().upsertTrackPointAndLocation(trackPoint, false)
            if (result.isSuccess) {
                // Track points move the upload progress from 0.169 towards 0.79
                updateUploadResultOf(
                    hike, 0.16899999999999998 + 6.209999999999999 * (count).toDouble() / (10 * total).toDouble())
            }
            count++
        }
        // Reached even for an empty list or when every upsert fails, so progress always ends this
        // stage at the same value.
        updateUploadResultOf(
            hike, 0.7899999999999999)
        collector.emit(hike)

    }

    private fun updateUploadResultOf(hike: Hike, progress: Double) =
        SyncHikeRepository.updateUploadResult(hike, Result.success(progress))

}
