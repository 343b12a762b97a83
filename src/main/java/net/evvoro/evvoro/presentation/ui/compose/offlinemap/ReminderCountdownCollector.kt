/*
 * Turns each reminder timestamp from a flow into a whole-second countdown and stores it in shared
 * Compose state, which other collectors read to decide when the timer has stopped.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.MutableState
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.durationSince

/**
 * Holds the caller's countdown state and overwrites it on every emission rather than accumulating
 * anything.
 */
internal class ReminderCountdownCollector(
    private val countdown: MutableState<Measure>
) : FlowCollector<Long> {

    // Remaining seconds until the reminder date, or zero once it has passed.
    override suspend fun emit(value: Long) {
        val now = Date()
        // The comparison is strict, so a reminder equal to the current millisecond already yields
        // zero, and any past or zero timestamp also yields zero.
        val countdownSeconds = if (value > now.time) {
            Date(value).durationSince(
                now,
                TimeUnit.SECONDS
            )
        } else {
            0L
        }
        // Wrapping the seconds in a Measure with MeasureUnit.SECOND lets the UI format it as a
        // unit-aware duration.
        countdown.value = Measure(countdownSeconds, MeasureUnit.SECOND)
    }
}
