/*
 * Clears the stored download error each time it receives true, and leaves the error untouched on
 * false.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadErrorResetCollector(
    private val downloadError: MutableState<Error?>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downloadError.value = null
        }
    }
}
