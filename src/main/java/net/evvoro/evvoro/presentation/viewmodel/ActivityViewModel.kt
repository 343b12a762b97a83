/*
 * Saves the view model's current activity to the local hike repository off the main thread and
 * reports the result back on the main thread. The caller chooses whether records and tracks are
 * written with the hike. Success clears the stored error and failure stores it. Either way an
 * UPSERTING progress state is reset to NONE before the caller's callback runs.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class ActivityViewModel : EvvoroViewModel() {

    fun upsert(
        onSuccess: (hike: Hike) -> Unit, onError: ((error: Error) -> Unit)?,
        includeRecordsAndTracks: Boolean, dirty: Boolean,
    ) {
        // The repository write runs on the IO dispatcher so it never blocks the UI thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = if (includeRecordsAndTracks) {
                HikeRepository.getInstance().upsertWholeHike(activity, dirty)
            } else {
                HikeRepository.getInstance().upsertHike(activity, dirty)
            }

            result.onSuccess { hike ->
                withContext(Dispatchers.Main) {
                    error = null
                    // Only UPSERTING is cleared, so any other progress state set elsewhere is left
                    // as it is.
                    if (progressScenario == ProgressScenario.UPSERTING) {
                        progressScenario = ProgressScenario.NONE
                    }
                    onSuccess(hike)
                }
            }.onFailure {
                val e = it as Error
                withContext(Dispatchers.Main) {
                    error = e
                    if (progressScenario == ProgressScenario.UPSERTING) {
                        progressScenario = ProgressScenario.NONE
                    }
                    onError?.invoke(e)
                }
            }
        }
    }
}
