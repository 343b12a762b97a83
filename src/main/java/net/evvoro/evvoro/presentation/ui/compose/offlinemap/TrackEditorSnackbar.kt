/*
 * Sets the track editor's snackbar visibility state to false only when the auto-hide delay is
 * positive; zero or negative delays leave it untouched.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState

internal fun hideTrackEditorSnackbar(
    autoHideDelayMs: Long,
    isSnackbarVisible: MutableState<Boolean>
) {
    if (autoHideDelayMs > 0L) {
        isSnackbarVisible.value = false
    }
}
