/*
 * Copies a downloaded hike's tags, records and track segments onto the owner hike with every dirty
 * flag cleared, then saves the owner through HikeRepository and passes the save result downstream.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.repository.HikeRepository

class DownloadMapCollector(val downstream: FlowCollector<Any?>, val owner: Hike): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only the Triple's first element is read; if it is null, the owner gets empty tags,
        // records and track segments.
        val (hikeWithTagsAndRecordsAndTrackSegments) = value as Triple<Hike?, *, *>

        owner.dirty = false
        owner.tags = hikeWithTagsAndRecordsAndTrackSegments?.tags ?: listOf()

        owner.records = hikeWithTagsAndRecordsAndTrackSegments?.records?.map { record ->
            record.dirty = false

            record
        }?.toMutableList() ?: mutableListOf()

        owner.trackSegments = hikeWithTagsAndRecordsAndTrackSegments?.trackSegments?.map { trackSegment ->

            trackSegment.trackPoints = trackSegment.trackPoints.map { trackPoint ->
                trackPoint.dirty = false

                trackPoint
            }.toMutableList()
            trackSegment.dirty = false

            trackSegment
        }?.toMutableList() ?: mutableListOf()

        // This runs after every field is set, so the upsert sees the whole updated hike.
        downstream.emit(HikeRepository.getInstance().upsertWholeHike(owner, false))
    }
}
