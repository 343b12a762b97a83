/*
 * Reads java.time.Period values as day counts, converting years and months to days through ICU
 * units, and as localized unit labels.
 */
package net.evvoro.evvoro.common.extensions

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit

import java.time.Period

import net.evvoro.evvoro.R

operator fun Period.div(period: Period): Double {
  val totalDaysThis = totalDays
  val totalDaysParam = period.totalDays
  // The result is a ratio of day totals: 10 days over 5 days gives 2.0, and a zero divisor gives
  // Infinity or NaN.
  return totalDaysThis / totalDaysParam
}

val Period.totalDays: Double
  get() {
      val measureYears = Measure(years, MeasureUnit.YEAR)
      val yearsInDays = measureYears.converted(MeasureUnit.DAY).number.toDouble()
      val measureMonths = Measure(months, MeasureUnit.MONTH)
      val monthsInDays = measureMonths.converted(MeasureUnit.DAY).number.toDouble()
      val totalDaysValue = monthsInDays + yearsInDays + days
      return totalDaysValue
  }

/**
 * Each field is tested on its own, so a period of one year and one month gives false.
 */
val Period.isValueLargerThanOne: Boolean
  get() = years > 1 || months > 1 || days > 1

/**
 * With values, the parts are joined with no separator. Without values, only the label of the
 * largest nonzero unit is used. A zero period gives an empty string.
 */
fun Period.string(withValue: Boolean, context: Context): String {
  var string = ""
  if (withValue) {
    if (years > 0) {
      string += "$years ${context.getString(R.string.general_year)}"
    }
    if (months > 0) {
      string += "$months ${context.getString(R.string.general_month)}"
    }
    if (days > 0) {
      string += "$days ${context.getString(R.string.general_day)}"
    }
  } else {
    if (years > 0) {
      string += context.getString(R.string.general_year)
    } else if (months > 0) {
      string += context.getString(R.string.general_month)
    } else if (days > 0) {
      string += context.getString(R.string.general_day)
    }
  }
  return string
}

@JvmName("totalDaysOf")
fun Period.getTotalDays(): Double = totalDays
