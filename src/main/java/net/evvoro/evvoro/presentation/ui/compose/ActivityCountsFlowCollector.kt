/*
 * For each activity it receives, watches the stored record count and track segment count, merges
 * the two streams into one pair and passes every pair to RecordCountsCollector, which updates the
 * activity and its flags. Both counts are queried by the constructor's activity id, and the
 * emitted value itself is never read.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType

internal class ActivityCountsFlowCollector(
    private val activity: Hike,
    private val activitiesViewType: ActivitiesViewType,
    private val shouldDownload: MutableState<Boolean>,
    private val isNotUploaded: MutableState<Boolean>
) : FlowCollector<Hike> {

    override suspend fun emit(value: Hike) {
        val fetchNumberOfRecords = HikingRecordRepository.getInstance().fetchNumberOfRecords(activity.id)
        val fetchNumberOfTrackSegments = TrackSegmentRepository.getInstance().fetchNumberOfTrackSegments(activity.id)
        val recordCountsCombiner = RecordCountsCombiner()
        // Counts are loaded off the main thread and combined into one pair per update.
        combine(fetchNumberOfRecords, fetchNumberOfTrackSegments, recordCountsCombiner)
            .flowOn(Dispatchers.IO)
            .collect(RecordCountsCollector(activity, activitiesViewType, shouldDownload, isNotUploaded))
    }
}
