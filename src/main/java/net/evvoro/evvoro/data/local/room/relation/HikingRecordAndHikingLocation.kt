/*
 * Pairs a hiking record with the hiking location named by its location id column, matched against
 * the location's _ID.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

data class HikingRecordAndHikingLocation (
    @Embedded
    val hikingRecord: HikingRecord,
    @Relation(parentColumn = HikingRecord.COLUMN_NAME_LOCATION_ID, entityColumn = BaseColumns._ID)
    val hikingLocation: HikingLocation
)
