/*
 * Room relation that pairs a track segment with the hike matched through the shared hike_id
 * column, loaded as one result.
 */
package net.evvoro.evvoro.data.local.room.relation

import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackSegment

data class TrackSegmentAndHike (
  @Embedded val trackSegment: TrackSegment,
  @Relation(
    parentColumn = "hike_id",
    entityColumn = "hike_id"
  )
  val hike: Hike
)
