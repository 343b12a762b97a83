/*
 * Room relation that loads a track point together with the track segment whose track_segment_id
 * matches the point's own column.
 */
package net.evvoro.evvoro.data.local.room.relation

import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment

data class TrackPointAndTrackSegmentId (
  @Embedded val trackPoint: TrackPoint,
  @Relation(
    parentColumn = "track_segment_id",
    entityColumn = "track_segment_id"
  )
  val trackSegment: TrackSegment
)
