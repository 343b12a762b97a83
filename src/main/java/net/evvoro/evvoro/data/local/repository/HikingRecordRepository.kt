/*
 * Stores hiking records in the local Room database and keeps each record's location, media and
 * parent hike consistent with it through their own repositories. The read methods pass straight
 * through to the DAO. upsert saves the location first so the record can reference its id, then
 * saves the record and its media, and optionally the hike. Media files are compressed into the
 * hike's folder and attached to the record in memory. Deletion removes files, media rows,
 * location, record and hike cache inside one database transaction, and callers share one instance
 * from the companion object.
 */
package net.evvoro.evvoro.data.local.repository

import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.presentation.util.DateUtils

class HikingRecordRepository(private val hikingRecordDao: HikingRecordDao) {

    fun fetchNumberOfRecords(hikerID: Long) = hikingRecordDao.fetchNumberOfRecords(hikerID)

    fun fetchHikingRecordWithDetailDistinct(hikerID: Long) = hikingRecordDao.fetchHikingRecordWithDetailDistinct(hikerID)

    fun fetchHikingRecordWithDetailByHikeIdDistinct(hikeID: Long) = hikingRecordDao.fetchHikingRecordWithDetailByHikeIdDistinct(hikeID)

    fun fetchHikingRecordWithDetailByHikeId(hikeID: Long) = hikingRecordDao.fetchHikingRecordWithDetailByHikeId(hikeID)

    fun fetchHikingRecordByUUID(uuid: UUID) = hikingRecordDao.fetchHikingRecordByUUID(uuid)

    fun fetchHikingRecordWithDetailByHikeIdAndDate(hikeID: Long, date: Date) = hikingRecordDao.fetchHikingRecordWithDetailByHikeIdAndDate(hikeID, date)

    /**
     * Marks the record with the given dirty flag and returns it on success. Failures from the
     * nested repositories go through fail, and any exception thrown along the way comes back as
     * Result.failure with its message.
     */
    suspend fun upsert(record: HikingRecord, dirty: Boolean = true, updateModifiedDate: Boolean = false): Result<HikingRecord> {
        if (PreferenceValue.NULL_ID.value == record.hikeID) {
            return Result.failure(Error(("upsert(): The hikeID in 0 when insert the record.")))
        }

        return try {
            record.dirty = dirty
            // The location is saved with the record's own date, so the two timestamps match.
            record.location.date = record.date

            val location = HikingLocationRepository.getInstance().upsert(record.location)
                .getOrElse { fail(TAG, (it as Error).message) }
            // This must follow the location upsert, because that call supplies the id the record
            // row refers to.
            record.locationID = location.id
            val recordID = hikingRecordDao.upsert(record)
            // Only new record insert returns recordID
            if (recordID != -1L) {
                // This must be set before the media upsert below, which receives the record and
                // needs its id.
                record.id = recordID
            }
            RecordMediaRepository.getInstance().upsertRecordMedias(record)
                .getOrElse { fail(TAG, (it as Error).message) }
            // This is off by default, so the parent hike is written only when the caller asks for
            // it.
            if (updateModifiedDate) {
                HikeRepository.getInstance().upsertHike(record.hike)
                    .getOrElse { fail(TAG, (it as Error).message) }
            }
            Result.success(record)
        } catch (ex: Exception) {
            Result.failure(Error(ex.message))
        }
    }

    /**
     * Each file is compressed on the IO dispatcher into the hike's folder. Its name is now() plus
     * its list index, so a call at 1000 with three files writes 1000, 1001 and 1002. Each new
     * RecordMedia has id 0 and the compressed path in both path fields. Nothing is written to the
     * database here; the record is only marked dirty.
     */
    suspend fun addRecordMedias(record: HikingRecord, medias: List<File>): Result<List<RecordMedia>> = coroutineScope {
        return@coroutineScope try {
            val destDirPath = HikeRepository.getInstance().getHikeDir(record.hikeID).absolutePath
            val recordMedias = medias.mapIndexed { index, file ->
                val imageName = "${DateUtils.now() + index}"
                withContext(Dispatchers.IO) {
                    val thumbnailFile = FileUtils.compressImage(file, File("$destDirPath${File.separator}$imageName"))
                    RecordMedia(0, "${thumbnailFile.absolutePath}", "${thumbnailFile.absolutePath}", recordId = record.id)
                }
            }
            record.recordMedias += recordMedias
            record.dirty = true

            Result.success(recordMedias)
        } catch (ex: Exception) {
            Result.failure(Error("Failed to add record media: ${ex.message}"))
        }
    }


    /**
     * A media item counts as removed only when its delete() result is true; then its row is
     * deleted too. Items that fail or return false are dropped from the result and stay on the
     * record. The method always returns success.
     */
    fun removeRecordMedias(record: HikingRecord, recordMedias: List<RecordMedia>): Result<List<RecordMedia>> {
        val results = recordMedias.map { media ->
            media.delete().map { isDeleted ->
                if (isDeleted) {
                    RecordMediaRepository.getInstance().deleteRecordMedia(mediaId = media.id)
                    media
                } else {
                    null
                }
            }.getOrElse {
                it as Error
                null
            }
        }.filterNotNull()

        // Only the media actually removed come off the record's list.
        record.recordMedias = record.recordMedias - results

        return Result.success(results)
    }

    /**
     * The steps run inside runInTransaction, so the file, row and hike changes happen as one unit.
     * The result holds the deleted record's id.
     */
    suspend fun deleteRecord(record: HikingRecord): Result<Long> {
        return try {
            AppDatabase.getInstance().runInTransaction {
                val medias = record.recordMedias
                val removedMedias = removeRecordMedias(record, medias).getOrThrow()
                if (removedMedias.size != medias.size) {
                    throw IllegalStateException("Some record media could not be deleted")
                }
                HikingLocationRepository.getInstance().delete(record.location)
                hikingRecordDao.delete(record)
                if (record.isOnEvvoroCloud()) {
                    // The stored set is copied, extended and assigned back, so the preference
                    // setter receives a new set holding this record's uuid.
                    val expungedRecords = PreferencesHelper.expungedRecords.toMutableSet()
                    expungedRecords.add(record.uuid.toString())
                    PreferencesHelper.expungedRecords = expungedRecords
                }
                // The record is taken out of the hike's cached list, and the hike is saved again,
                // only when the hike is not an empty record.
                if (!record.hike.isEmptyRecord()) {
                    record.hike.records -= record // Update record cache
                    HikeRepository.getInstance().upsertHike(record.hike)
                }
            }
            Result.success(record.id)
        } catch (ex: Exception) {
            Result.failure(Error("Failed to delete the record: ${ex.message}"))
        }
    }

    companion object {
        /**
         * Volatile makes a newly created instance visible to other threads right away.
         */
        @Volatile
        private var instance: HikingRecordRepository? = null

        /**
         * Double-checked locking creates the instance only once. The dao argument matters only on
         * that first call; later calls ignore it.
         */
        fun getInstance(hikingRecordDao: HikingRecordDao = AppDatabase.getInstance().hikingRecordDAO()) =
            instance ?: synchronized(this) {
                instance ?: HikingRecordRepository(hikingRecordDao).also { instance = it }
            }
    }
}
