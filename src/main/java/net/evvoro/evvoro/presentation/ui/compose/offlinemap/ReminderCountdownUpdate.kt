/*
 * Computes the reminder countdown once, on demand, using the same seconds-until-reminder rule as
 * ReminderCountdownCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.MutableState
import java.util.Date
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

internal fun updateReminderCountdownOnce(
    millis: Long,
    reminderDate: PreferenceViewModel<Long>,
    countdown: MutableState<Measure>
) {
    // A non-positive millis skips the update and leaves the countdown as it was; millis only gates
    // the work, while the target time comes from reminderDate.data.
    if (millis > 0L) {
        val now = Date()
        // A reminder at or before now gives zero, so an expired reminder shows a stopped countdown
        // instead of a negative one.
        val countdownSeconds = if (reminderDate.data > now.time) {
            Date(reminderDate.data).durationSince(
                now,
                TimeUnit.SECONDS
            )
        } else {
            0L
        }
        countdown.value = Measure(countdownSeconds, MeasureUnit.SECOND)
    }
}
