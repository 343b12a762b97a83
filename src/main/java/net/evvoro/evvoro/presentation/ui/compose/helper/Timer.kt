/*
 * A composable ticker: content gets a tick count that grows by one every delayMS while the timer
 * is not stopped.
 */
package net.evvoro.evvoro.presentation.ui.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Starts at initialValue. Setting isStopped pauses the ticks; clearing it resumes them from the
 * last value.
 */
@Composable
fun Timer(
    initialValue: Long = 0L,
    delayMS: Long = 1000L,
    isStopped: Boolean = false,
    content: @Composable (Long) -> Unit,
) {
    var tick by remember { mutableLongStateOf(initialValue) }
    LaunchedEffect(isStopped, delayMS) {
        while (!isStopped) {
            delay(delayMS)
            tick++
        }
    }
    content(tick)
}
