/*
 * Flags the timer as stopped whenever an emitted countdown reaches zero or below.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class CountdownStopCollector(
    private val isTimerStopped: MutableState<Boolean>
) : FlowCollector<Measure> {

    // The timer counts as stopped once the countdown reaches zero.
    override suspend fun emit(value: Measure) {
        // toLong truncates any fraction, so 0.9 seconds counts as stopped and negative values do
        // too.
        isTimerStopped.value = value.number.toLong() <= 0L
    }
}
