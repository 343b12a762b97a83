/*
 * Declares Room queries for a record's media rows: delete one row by id, and observe as a Flow
 * every row sharing a record id. It also inherits the BaseDao operations.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.RecordMedia

@Dao
abstract class RecordMediaDao : BaseDao<RecordMedia> {
    @Query("DELETE FROM record_media WHERE id=:id")
    abstract fun deleteRecordMedia(id: Long)

    @Query("SELECT * FROM record_media WHERE record_id=:recordId")
    abstract fun fetchRecordMediaByRecordId(recordId: Long): Flow<List<RecordMedia>>
}
