/*
 * Starts a download of the activity and reports the outcome through Compose state. Either callback
 * clears the downloading flag, and a failure also stores the error for display.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.data.local.room.entity.Hike

internal class DownloadActivityCoroutine(
    private val activity: Hike,
    private val context: Context,
    private val isDownloading: MutableState<Boolean>,
    private val downloadError: MutableState<Error?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.download(
            context,
            { isDownloading.value = false },
            { error ->
                isDownloading.value = false
                downloadError.value = error
            }
        )
    }
}
