/*
 * Exposes hiking-record operations to the UI by forwarding each call to the shared
 * HikingRecordRepository instance: one record is observed as LiveData, and media files are
 * attached to or removed from a record, each reporting a Result.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import java.io.File

import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

class HikingRecordViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Converts the repository Flow to LiveData, so collection runs only while the LiveData has an
     * active observer.
     */
    fun fetchHikingRecordWithDetailDistinct(hikingRecordId: Long): LiveData<HikingRecord?> {
        return HikingRecordRepository.getInstance()
            .fetchHikingRecordWithDetailDistinct(hikingRecordId).asLiveData()
    }
    suspend fun addRecordMedias(record: HikingRecord, medias: List<File>): Result<List<RecordMedia>> {
        return HikingRecordRepository
            .getInstance()
            .addRecordMedias(record, medias)
    }
    fun removeRecordMedias(record: HikingRecord, recordMedias: List<RecordMedia>): Result<List<RecordMedia>> {
        return HikingRecordRepository.getInstance().removeRecordMedias(record, recordMedias)
    }
}
