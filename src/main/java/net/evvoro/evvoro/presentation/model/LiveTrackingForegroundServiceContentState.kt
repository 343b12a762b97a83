/*
 * Holds mutable live-tracking state as ICU Measures: track state, reminder countdown and its
 * maximum, duration, distance and elevation gain. A reminder value of -1 ms means unset, and the
 * methods below read or restore that marker.
 */
package net.evvoro.evvoro.presentation.model

import android.icu.util.Measure
import android.icu.util.MeasureUnit

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

data class LiveTrackingForegroundServiceContentState (
    var trackState: TrackState = PreferencesHelper.trackState,
    var trackingReminderRemindingTime: Measure = Measure(-1, MeasureUnit.MILLISECOND),
    var maxTrackingReminderRemindingTime: Measure = Measure(-1, MeasureUnit.MILLISECOND),
    var duration: Measure = Measure(0, MeasureUnit.MILLISECOND),
    var distance: Measure = Measure(0, MeasureSystemManager.lengthHighUnit),
    var elevationGain: Measure = Measure(0, MeasureSystemManager.lengthLowUnit)
) {

    fun isTrackingReminderActive(): Boolean {
        // Both values must be non-negative, so after resetTrackingReminderRemindingTime(false) the
        // countdown is -1 and this returns false even when the maximum is 5000 ms.
        return trackingReminderRemindingTime.number.toLong() >= 0 && maxTrackingReminderRemindingTime.number.toLong() >= 0
    }

    fun isTrackingReminderTimeUp(): Boolean {
        // Zero counts as up, and so does the -1 unset marker.
        return trackingReminderRemindingTime.number.toLong() <= 0
    }

    fun resetTrackingReminderRemindingTime(resetMax: Boolean) {
        trackingReminderRemindingTime = Measure(-1, MeasureUnit.MILLISECOND)
        if (resetMax) {
            maxTrackingReminderRemindingTime = Measure(-1, MeasureUnit.MILLISECOND)
        }
    }
}
