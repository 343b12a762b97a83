/*
 * Pairs a hiking record with the single hike named by its hike id column, looking the hike up by
 * its _ID.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

data class HikingRecordAndHike(
    @Embedded
    var hikingRecord : HikingRecord,

    @Relation(
        parentColumn = HikingRecord.COLUMN_NAME_HIKE_ID,
        entityColumn = BaseColumns._ID
    )
    var hike: Hike
)
