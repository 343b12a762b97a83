/*
 * Pairs a track point with the hiking location named by its location id column.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.TrackPoint

data class TrackPointAndHikingLocation(
    @Embedded
    val trackPoint: TrackPoint,

    @Relation(parentColumn = "location_id", entityColumn = BaseColumns._ID)
    val hikingLocation: HikingLocation
)
