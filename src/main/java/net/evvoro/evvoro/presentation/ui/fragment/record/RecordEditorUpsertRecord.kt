/*
 * Saves the edited record in two steps that can each fail: putDataToRecord fills currentRecord,
 * then HikingRecordRepository upserts the result with overrideTimestamps set. A failure at either
 * step shows its own error and returns, so later steps never run. UI calls are switched to
 * Dispatchers.Main, while the rest runs on the caller's context.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.remote.api.RequestManager

suspend fun RecordEditorFragment.upsertRecord(newRecord: Boolean) {

    val putDataResult = putDataToRecord(currentRecord)
    if (putDataResult.isErr) {
        val error = putDataResult.getError()!!
        withContext(Dispatchers.Main) {
            showUpsertPutError(this@upsertRecord, error)
        }
        return
    }

    val enhancedRecord = putDataResult.get()!!
    val upsertResult = HikingRecordRepository.getInstance().upsert(
        record = enhancedRecord,
        updateModifiedDate = true
    )
    if (upsertResult.isFailure) {
        val error = upsertResult.exceptionOrNull() as Error
        withContext(Dispatchers.Main) {
            showUpsertError(this@upsertRecord, error)
        }
        return
    }

    val record = upsertResult.getOrThrow()
    // Weather is stored only after a successful upsert, and it comes from the returned record
    // rather than the input.
    PreferencesHelper.lastWeather = record.weather

    // A new record is shared as a realtime point while Safety Watch is on for the ongoing realtime hike.
    if (newRecord) {
        PreferencesHelper.lastRealtimeHike?.let { hike ->
            val status = hike.notificationStatus
            if (status != null && status.isSafetyWatchEnable()) {
                val point = record.realtimePoint
                if (point != null) {
                    RequestManager.postRealtimePoint(point)
                }
            }
        }
    }

    // Success is shown last, after any postRealtimePoint call has been made.
    withContext(Dispatchers.Main) {
        showUpsertSuccess(this@upsertRecord, record)
    }
}
