/*
 * Groups one hike's records into date sections for a timeline screen, and lets that screen delete
 * records, find the next record of a day, get track points between two records and attach photos.
 * fetchData collects a repository stream on the IO dispatcher and rebuilds the section map on
 * the main thread on every emission. The map, the flattened list and the neighbour lookups all read that one shared
 * state. Section keys come from record.section with the hike's representative time zone, so every
 * lookup must use that same zone. reset clears the map together with the base state.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.RecordMediaRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.getBestQuality

class RecordsTimelineViewModel(val activity: Hike, fetchOnStart: Boolean = true) : EvvoroViewModel() {
    /**
     * Compose state map, so screens that read records recompose when sections change; each list
     * holds one section's records in date order.
     */
    private val _records = mutableStateMapOf<Date, MutableList<HikingRecord>>()

    init {
        if (fetchOnStart) {
            fetchData()
        }
    }

    fun delete(record: HikingRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            HikingRecordRepository.getInstance().deleteRecord(record)
        }
    }

    override fun fetchData() {
        // Skips the call while a load is already marked as running.
        if(progressScenario == ProgressScenario.NONE) {
            viewModelScope.launch(Dispatchers.IO) {
                progressScenario = ProgressScenario.LOADING
                val timeZone = activity.representativeTimeZone
                HikingRecordRepository.getInstance().fetchHikingRecordWithDetailByHikeIdDistinct(activity.id)
                    .collect { records -> withContext(Dispatchers.Main) { // between the list's frames: a section shows with its records, and a measure sees one list
                        _records.clear()
                        records.map { record -> record.mergedRecord }
                            .sortedBy{ it.date }
                            .forEach { record ->
                                val section = record.section(timeZone)
                                if (!_records.containsKey(section)) {
                                    _records[section] = mutableListOf()
                                }
                                record.hike = activity
                                _records[section]?.add(record)
                            }
                        }
                        progressScenario = ProgressScenario.NONE
                    }
            }
        }
    }

    val flattenRecords: List<HikingRecord>
        get() {
            // Re-sorts after flattening because the map's key order is not guaranteed to follow
            // the dates.
            return _records.values.flatten().sortedBy { it.date }
        }

    val records: Map<Date, List<HikingRecord>> by ::_records

    fun getRecordsInSameDate(record: HikingRecord): List<HikingRecord>? {
        // Uses the same zone as fetchData so the key matches a stored section.
        val key = record.section(activity.representativeTimeZone)
        return _records[key]
    }

    fun nextRecordInSection(record: HikingRecord): HikingRecord? {
        val list = getRecordsInSameDate(record)
        // Gives -1 when the section or the record is missing, and getOrNull gives null for the
        // last record of a section.
        val index = list?.indexOf(record) ?: -1
        if (index >= 0) return list?.getOrNull(index + 1)

        return null
    }

    override fun reset() {
        super.reset()
        _records.clear()
    }

    fun trackPointsBetween(startRecord: HikingRecord, endRecord: HikingRecord): List<TrackPoint> {
        return activity.trackPointsBetween(startRecord, endRecord)
    }

    fun upsertRecordMedia(recordMedia: RecordMedia, bitmap: Bitmap) {
        // The file name comes from the current time.
        val fileName = DateUtils.now().toString()
        val fullPath = "${HikeRepository.getInstance().getHikeDir(activity.id).absolutePath}/${fileName}"

        val newFile = File(fullPath)

        var fos: OutputStream = FileOutputStream(newFile)

        val compressFormat = Bitmap.CompressFormat.JPEG
        // The JPEG is written on the calling thread before the upsert starts, so the stored path
        // already points at a finished file.
        bitmap.compress(compressFormat, compressFormat.getBestQuality(), fos)
        fos.close()

        recordMedia.recordMediaPath = newFile.absolutePath
        viewModelScope.launch(Dispatchers.IO) {
            val result = RecordMediaRepository.getInstance().upsert(recordMedia)
            // A failed upsert is only logged, and the written file stays on disk.
            if (result.isFailure) {
                val error = result.exceptionOrNull() as Error
                val message = "[error] upsert RecordMedias ${error.message}"
                Log.e("${TAG}", message)
            }
        }
    }
}
