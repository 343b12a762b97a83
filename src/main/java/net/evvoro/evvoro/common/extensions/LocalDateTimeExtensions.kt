/*
 * Snaps a LocalDateTime to the start or end of a year, month or day, and converts it to a Date.
 * The date is adjusted first with TemporalAdjusters, then the withTimeAt helpers set the time.
 */
package net.evvoro.evvoro.common.extensions

import android.icu.util.TimeUnit
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date

/**
 * Create a new instance at the end of the given unit.
 * YEAR and MONTH move to the last day of the year or month; any other unit keeps the day.
 * @param unit The unit whose end is wanted
 * @return A new LocalDateTime at 23:59:59 of the resulting day
 */
fun LocalDateTime.dateAtEndOf(unit: TimeUnit): LocalDateTime {
    var start = this
    if (unit == TimeUnit.YEAR) {
        start = start.with(TemporalAdjusters.lastDayOfYear())
    } else if (unit == TimeUnit.MONTH) {
        // lastDayOfMonth follows the month's length, so a February value lands on day 28 or 29
        // depending on the year.
        start = start.with(TemporalAdjusters.lastDayOfMonth())
    }
    return start.withTimeAtEndOfDay()
}

/**
 * Create a new instance at the start of the given unit.
 * YEAR and MONTH move to the first day of the year or month; any other unit keeps the day.
 * @param unit The unit whose start is wanted
 * @return A new LocalDateTime at 00:00:00 of the resulting day
 */
fun LocalDateTime.dateAtStartOf(unit: TimeUnit): LocalDateTime {
    var start = this
    if (unit == TimeUnit.YEAR) {
        start = start.with(TemporalAdjusters.firstDayOfYear())
    } else if (unit == TimeUnit.MONTH) {
        start = start.with(TemporalAdjusters.firstDayOfMonth())
    }
    return start.withTimeAtStartOfDay()
}

/**
 * atZone uses the system default zone, so the same value gives different instants on devices set
 * to different zones.
 */
fun LocalDateTime.toDate(): Date {
    return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
}

/**
 * Replacing the whole time part also zeroes nanoseconds, e.g. 10:15:30.5 becomes 23:59:59.0.
 */
fun LocalDateTime.withTimeAtEndOfDay(): LocalDateTime {
    return this.with(LocalTime.of(23, 59, 59))
}

fun LocalDateTime.withTimeAtStartOfDay(): LocalDateTime {
    return this.with(LocalTime.of(0, 0, 0))
}
