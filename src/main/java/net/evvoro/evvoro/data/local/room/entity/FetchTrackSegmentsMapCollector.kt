/*
 * Rebuilds the owner's track segments from each upstream list of segment relations and emits that
 * list downstream. Every segment is linked back to the owner. Its points are rebuilt with their
 * segment and hiking location set, so the graph can be walked in both directions.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.relation.TrackSegmentWithTrackPointAndHikingLocation

class FetchTrackSegmentsMapCollector(val downstream: FlowCollector<Any?>, val owner: Hike): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        owner.trackSegments = (value as List<TrackSegmentWithTrackPointAndHikingLocation>).map { trackSegmentWithTrackPointAndHikingLocation ->

            trackSegmentWithTrackPointAndHikingLocation.trackSegment.hike = owner

            val trackSegment = trackSegmentWithTrackPointAndHikingLocation.trackSegment

            // A segment whose relation holds no points gets an empty mutable point list.
            trackSegment.trackPoints = trackSegmentWithTrackPointAndHikingLocation.trackPointAndHikingLocations.map { trackPointAndHikingLocation ->

                trackPointAndHikingLocation.trackPoint.trackSegment = trackSegmentWithTrackPointAndHikingLocation.trackSegment
                trackPointAndHikingLocation.trackPoint.location = trackPointAndHikingLocation.hikingLocation

                trackPointAndHikingLocation.trackPoint
            }.toMutableList()

            trackSegmentWithTrackPointAndHikingLocation.trackSegment
        }.toMutableList()

        downstream.emit(owner.trackSegments)
    }
}
