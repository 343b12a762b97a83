/*
 * Exposes DateInterval bounds as Date objects. It also picks evenly stepped sample dates across
 * the interval, using the coarsest unit that spans more than one whole step.
 */
package net.evvoro.evvoro.common.extensions

import android.icu.util.DateInterval
import android.icu.util.TimeUnit
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date

val DateInterval.start: Date
	get() = Date(this.fromDate)


val DateInterval.end: Date
	get() = Date(this.toDate)

/**
 * Tries years, then months, then days. ChronoUnit.between counts only complete units, so a unit
 * wins only when it fits more than once. Samples start at the interval start and step by that unit
 * through the count inclusive. For a 14-month range the year count is 1, so months win and 15
 * dates result.
 */
val DateInterval.sampling: Pair<List<Date>, TimeUnit>
	get() {
		if (ChronoUnit.YEARS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			) > 1
		) {
			return (0..ChronoUnit.YEARS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			)).map { this.start.add(it.toInt(), Calendar.YEAR) } to TimeUnit.YEAR
		} else if (ChronoUnit.MONTHS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			) > 1
		) {
			return (0..ChronoUnit.MONTHS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			))
				.map { this.start.add(it.toInt(), Calendar.MONTH) } to TimeUnit.MONTH
		} else if (ChronoUnit.DAYS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			) > 1
		) {
			return (0..ChronoUnit.DAYS.between(
				this.start.toLocalDate(),
				this.end.toLocalDate()
			))
				.map { this.start.add(it.toInt(), Calendar.DAY_OF_MONTH) } to TimeUnit.DAY
		} else {
			// Ranges of at most one whole day return just the two bounds.
			return listOf(this.start, this.end) to TimeUnit.DAY
		}
	}
