/*
 * Splits a duration into day, hour, minute and second counts and pairs each count with its string
 * resource label.
 */
package net.evvoro.evvoro.domain.model

import android.icu.util.TimeUnit

import net.evvoro.evvoro.R

data class DurationComponent(val days: Long, val hours: Long, val minutes: Long, val seconds: Long) {
    fun isEmpty(): Boolean = days == 0L && hours == 0L && minutes == 0L && seconds == 0L
    fun getComponent(unit: TimeUnit): Pair<Long, Int> {
        return when(unit) {
            TimeUnit.DAY -> Pair(days, R.string.general_days)
            TimeUnit.HOUR -> Pair(hours, R.string.general_hours)
            TimeUnit.MINUTE -> Pair(minutes, R.string.general_minutes)
            else -> Pair(seconds, R.string.general_seconds)
        }
    }
}
