/*
 * Pairs a record media row with the hiking record named by its record id column, matched on the
 * record's _ID.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

data class RecordMediaAndHikingRecord (
    @Embedded
    val recordMedia: RecordMedia,

    @Relation(parentColumn = RecordMedia.COLUMN_NAME_RECORD_ID, entityColumn = BaseColumns._ID)
    val hikingRecord: HikingRecord
)
