/*
 * Converts java.util.Date values to java.time types in a given zone, which defaults to the system
 * zone. It shifts dates by Calendar fields and measures gaps in a chosen unit. Month and year
 * bounds come from the LocalDateTime dateAtStartOf and dateAtEndOf helpers plus toDate. interval
 * and previousInterval use those bounds to build DashboardPeriod ranges in epoch milliseconds.
 * timeString turns an hour of day into a localized label.
 */
package net.evvoro.evvoro.common.extensions

import android.content.Context
import android.icu.util.DateInterval
import android.icu.util.TimeUnit
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.util.DateUtils

fun Date.toLocalDateTime(zone: ZoneId = ZoneId.systemDefault()): LocalDateTime =
    toInstant().atZone(zone).toLocalDateTime()

fun Date.toLocalDate(zone: ZoneId = ZoneId.systemDefault()): LocalDate =
    toInstant().atZone(zone).toLocalDate()

/**
 * A fresh Calendar in the default zone does the shift and returns a new Date, leaving the receiver
 * unchanged. Calendar pins the day of month, so adding one MONTH to January 31 lands on the last
 * day of February.
 */
fun Date.add(amount: Int, field: Int): Date = Calendar.getInstance().let {
    it.time = this
    it.add(field, amount)
	it.time
}

fun Date.minus(amount: Int, field: Int): Date = this.add(amount * -1, field)

/**
 * convert truncates, so a 90-minute gap in HOURS gives 1. With absolute false, the result is
 * negative when the receiver is earlier than date.
 */
fun Date.durationSince(date: Date, timeUnit: java.util.concurrent.TimeUnit, absolute: Boolean = true): Long =
    timeUnit.convert((if (absolute) abs(this.time - date.time) else this.time - date.time), java.util.concurrent.TimeUnit.MILLISECONDS)

fun Date.getCalendar(): Calendar = Calendar.getInstance().apply { this.time = this@getCalendar }

/**
 * Counts calendar days inclusive of both ends by measuring from this day's start to the start of
 * the day after toDate. The same day gives 1, and the 1st to the 3rd gives 3.
 */
fun Date.daysTo(toDate: Date): Long = Duration.between(this.toLocalDateTime().withTimeAtStartOfDay(), toDate.toLocalDateTime().plusDays(1).withTimeAtStartOfDay()).toDays()

fun Date.dateAtStartOf(unit: TimeUnit, zone: ZoneId = ZoneId.systemDefault()): Date =
    this.toLocalDateTime(zone).dateAtStartOf(unit).toDate()

fun Date.dateAtEndOf(unit: TimeUnit, zone: ZoneId = ZoneId.systemDefault()): Date =
    this.toLocalDateTime(zone).dateAtEndOf(unit).toDate()

/**
 * Month and Year span the receiver's whole month or year. WholeTime runs from epoch 0 to the
 * current time.
 */
fun Date.interval(period: DashboardPeriod) = when (period) {
	is DashboardPeriod.Month -> DateInterval(this.dateAtStartOf(TimeUnit.MONTH).time, this.dateAtEndOf(TimeUnit.MONTH).time)
	is DashboardPeriod.Year -> DateInterval(this.dateAtStartOf(TimeUnit.YEAR).time, this.dateAtEndOf(TimeUnit.YEAR).time)
	is DashboardPeriod.WholeTime -> DateInterval(
        Date(0).time,
        DateUtils.now()
    )
}

/**
 * Gives the range just before the receiver's, so a receiver in March yields all of February.
 * WholeTime has no earlier range, so it returns null.
 */
fun Date.previousInterval(period: DashboardPeriod): DateInterval? = when (period) {
	is DashboardPeriod.Month -> this.toLocalDateTime().minusMonths(1).let {
		DateInterval(
			it.dateAtStartOf(TimeUnit.MONTH).toDate().time,
			it.dateAtEndOf(TimeUnit.MONTH).toDate().time
		)
	}
	is DashboardPeriod.Year -> this.toLocalDateTime().minusYears(1).let {
		DateInterval(
			it.dateAtStartOf(TimeUnit.YEAR).toDate().time,
			it.dateAtEndOf(TimeUnit.YEAR).toDate().time
		)
	}
	is DashboardPeriod.WholeTime -> null
}

/**
 * Any span over one day gets the multiday label whatever the hour. Otherwise hours 4–11 are
 * morning, 12 is noon, 13–17 afternoon and 18–20 evening. Hours 21 through 3 fall to night, so
 * 03:30 reads as night.
 */
fun Date.timeString(days: Long, context: Context): String {
	if (days > 1) {
		return context.getString(R.string.general_multiday)
	} else {
		Calendar.getInstance().let {
			it.time = this

			val hour = it.get(Calendar.HOUR_OF_DAY)
			if (4 <= hour && hour < 12) {
				return context.getString(R.string.general_morning)
			} else if (hour == 12) {
				return context.getString(R.string.general_noon)
			} else if (13 <= hour && hour < 18) {
				return context.getString(R.string.general_afternoon)
			} else if (18 <= hour && hour < 21) {
				return context.getString(R.string.general_evening)
			} else {
				return context.getString(R.string.general_night)
			}
		}
	}
}

@get:JvmName("calendarOf")
val Date.calendar: Calendar get() = getCalendar()
