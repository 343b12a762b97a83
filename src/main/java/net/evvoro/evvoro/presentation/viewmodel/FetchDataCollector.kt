/*
 * Takes each emitted hike with its segments and records, links them into one date-sorted graph,
 * and makes that hike the view model's current activity. The previous activity is kept to decide
 * whether the cached track bitmap is dropped and whether a different activity was loaded.
 * Readiness is then reported either directly or through a server sync.
 */
package net.evvoro.evvoro.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia
import net.evvoro.evvoro.data.local.room.relation.TrackSegmentWithTrackPointAndHikingLocation

class FetchDataCollector(private val model: ActivityViewModel) : FlowCollector<
        Triple<
        Hike?,
        List<TrackSegmentWithTrackPointAndHikingLocation>,
        List<HikingRecordAndHikingLocationWithRecordMedia>>
        > {
    override suspend fun emit(
        value: Triple<
                Hike?,
                List<TrackSegmentWithTrackPointAndHikingLocation>,
                List<HikingRecordAndHikingLocationWithRecordMedia>
                >
    ) {
        // A null hike changes nothing in the view model.
        value.first?.let { hike ->
            hike.trackSegments = value.second.sortedBy {
                it.trackSegment.date
            }.map { location ->
                location.trackSegment.hike = hike
                location.trackSegment.trackPoints = location.trackPointAndHikingLocations.map {
                    it.trackPoint.trackSegment = location.trackSegment
                    it.trackPoint.location = it.hikingLocation
                    it.trackPoint
                }.toMutableList()
                location.trackSegment
            }.toMutableList()

            hike.records = value.third.sortedBy {
                it.record.date
            }.map {
                val mergedRecord = it.mergedRecord
                mergedRecord.hike = hike
                mergedRecord
            }.toMutableList()
            hike.clearMainLocationsByDateCache()
            // The old activity is captured before the swap so its image URL and id can be compared
            // with the new hike.
            val activity = model.activity
            model.activity = hike
            model.isCurrentActivity = hike.isCurrentHike()
            if (model.speedType == null) {
                model.speedType = hike.activityTypeEnum.defaultSpeedType
            }
            if (activity.trackImageURL != hike.trackImageURL) {
                model.trackImageBitmap = null
            }
            model.trailViewModel.initTrailID = hike.trailID
            model.updateMutableStateData()
            val isOtherActivity = activity.id != hike.id

            if (model.syncFromServer) {
                if (!model.isSyncing) {
                    model.syncActivityFromServer {
                        model.updateDataWithTracksAndRecords()
                        model.activityDidReady(isOtherActivity)
                    }
                    // A non-empty hike is reported ready at once and again when the sync callback
                    // runs. An empty one waits for the sync. While a sync is already running,
                    // nothing is reported.
                    if (!hike.isEmpty()) {
                        model.activityDidReady(isOtherActivity)
                    }
                }
            } else {
                model.activityDidReady(isOtherActivity)
            }
        }
    }
}
