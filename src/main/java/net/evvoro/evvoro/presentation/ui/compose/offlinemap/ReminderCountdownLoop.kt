/*
 * Streams the stored reminder date into the countdown state by wrapping the preference read in a
 * snapshot flow and feeding each value to ReminderCountdownCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

internal suspend fun collectReminderCountdown(
    model: PreferenceViewModel<Long>,
    countdown: MutableState<Measure>
) {
    // snapshotFlow re-runs the block when snapshot state it read changes and skips equal
    // consecutive values, and collect suspends until the calling coroutine is cancelled.
    snapshotFlow(
        block = { getReminderDateMillis(model) },
    ).collect(ReminderCountdownCollector(countdown))
}

/**
 * The data must be a Number, otherwise the cast throws, which lets this accept a preference of any
 * type parameter.
 */
internal fun getReminderDateMillis(model: PreferenceViewModel<*>): Long =
    (model.data as Number).toLong()
