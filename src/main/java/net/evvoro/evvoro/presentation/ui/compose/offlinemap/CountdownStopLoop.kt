/*
 * Watches the countdown state and keeps the stopped flag in step with it through
 * CountdownStopCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectCountdownStop(
    countdown: MutableState<Measure>,
    isTimerStopped: MutableState<Boolean>
) {
    // Emits only when the read Measure changes, and collection lasts until the coroutine is
    // cancelled.
    snapshotFlow(
        block = { getCountdownMeasure(countdown) }
    ).collect(CountdownStopCollector(isTimerStopped))
}

/**
 * Reading state.value inside the snapshot block is what makes the flow react to countdown updates.
 */
internal fun getCountdownMeasure(state: MutableState<Measure>): Measure = state.value
