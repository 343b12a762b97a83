/*
 * Loads a hike together with every track segment whose hike id column holds that hike's _ID, as
 * one result row per hike.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackSegment

data class HikeWithTrackSegments(
    @Embedded val hike: Hike,
    @Relation(
        parentColumn = BaseColumns._ID,
        entityColumn = TrackSegment.COLUMN_NAME_HIKE_ID
    )
    val trackSegments: List<TrackSegment>
)
