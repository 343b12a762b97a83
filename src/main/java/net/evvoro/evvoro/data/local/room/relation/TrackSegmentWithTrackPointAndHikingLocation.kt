/*
 * Room relation that loads a track segment with all track points sharing its track_segment_id.
 */
package net.evvoro.evvoro.data.local.room.relation

import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment

/**
 * Rows come from the TrackPoint table but are returned as TrackPointAndHikingLocation items.
 */
data class TrackSegmentWithTrackPointAndHikingLocation(
    @Embedded val trackSegment: TrackSegment,
    @Relation(
        entity = TrackPoint::class,
        parentColumn = "track_segment_id",
        entityColumn = "track_segment_id"
    )
    val trackPointAndHikingLocations: List<TrackPointAndHikingLocation>
)
