/*
 * Watches the downloading flag and passes each change to DownloadErrorResetCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class IsDownloadingCollector(
    private val isDownloading: MutableState<Boolean>,
    private val downloadError: MutableState<Error?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the previous download error whenever a download starts.
        val flow = snapshotFlow { isDownloading.value }
        val downloadErrorResetCollector = DownloadErrorResetCollector(downloadError)
        // snapshotFlow emits the current value first and after that only changed values, and
        // collection runs until the caller's coroutine is cancelled.
        flow.collect(downloadErrorResetCollector)
    }
}
