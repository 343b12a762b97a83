/*
 * Saves hiking-record media through the Room media DAO and turns exceptions into Result failures.
 * upsertRecordMedias points each media at its record, saves the media one by one and copies the
 * stored ids back. One lazily built instance is shared.
 */
package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

class RecordMediaRepository(private val recordMediaDao: RecordMediaDao) {

    /**
     * Keeps the entity's current id when the DAO returns -1, and otherwise stores the returned row
     * id.
     */
    fun upsert(entity: RecordMedia): Result<RecordMedia> {
        return try {
            var result = recordMediaDao.upsert(entity)
            if(result != -1L)
                entity.id = result
            Result.success(entity)
        } catch (e: Exception) {
            Result.failure(Error(e.message))
        }
    }

    fun deleteRecordMedia(mediaId: Long) {
        recordMediaDao.deleteRecordMedia(mediaId)
    }

    suspend fun upsertRecordMedias(record: HikingRecord): Result<List<RecordMedia>> {
        try {
            record.recordMedias.forEachIndexed { index, media ->
                record.recordMedias[index].recordId = record.id
                // A failed item is logged and skipped, so the loop goes on and the method still
                // returns success with the whole list. Only successful saves copy the id back and
                // set record.dirty.
                upsert(record.recordMedias[index])
                    .map { record.recordMedias[index].id = it.id }
                    .map { record.dirty = true }
                    .onFailure {
                        // The cast holds because upsert always wraps its failures in Error.
                        val error = it as Error
                        fail(TAG, error.toString())
                    }
            }
            return Result.success(record.recordMedias)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to upsertRecordMedias: " + e.message))
        }
    }


    companion object {
        @Volatile private var instance: RecordMediaRepository? = null
        fun getInstance(
            recordMediaDao: RecordMediaDao = AppDatabase.getInstance().recordMediaDAO()
        ) =
            instance ?: synchronized(this) {
                instance ?: RecordMediaRepository(recordMediaDao).also { instance = it }
            }
    }
}
