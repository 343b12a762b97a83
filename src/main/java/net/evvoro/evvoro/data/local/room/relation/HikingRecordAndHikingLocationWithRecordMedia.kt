/*
 * Loads a hiking record with its location and with all media rows that carry the record's _ID,
 * then folds both into the record through mergedRecord.
 */
package net.evvoro.evvoro.data.local.room.relation

import android.provider.BaseColumns
import androidx.room.Embedded
import androidx.room.Relation
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

data class HikingRecordAndHikingLocationWithRecordMedia(
    @Embedded
    val record: HikingRecord,
    @Relation(
        parentColumn = HikingRecord.COLUMN_NAME_LOCATION_ID,
        entityColumn = BaseColumns._ID
    )
    val location: HikingLocation,
    @Relation(
        parentColumn = BaseColumns._ID,
        entityColumn = RecordMedia.COLUMN_NAME_RECORD_ID,

    )
    val recordMedias: List<RecordMedia>
){
    /**
     * Each read writes location and recordMedias into the embedded record and returns that same
     * instance, so the record changes in place instead of being copied.
     */
    val mergedRecord: HikingRecord
        get(){
            record.location = location
            record.recordMedias = recordMedias
            return record
        }
}
