/*
 * Turns android.icu Measure values into numbers in other units and into user-facing text.
 * converted rescales the number with MeasureUnit.ratio. The duration formatters convert to
 * seconds, truncate to whole seconds and split the Duration into clock fields or localized hour
 * and minute strings. getFormattedString picks a format by unit: durations go to formatDuration,
 * and ARC_SECOND values go to the minutes-seconds form.
 */
package net.evvoro.evvoro.common.extensions

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.TextUtils
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

/**
 * Multiplies the number by the unit ratio, e.g. 1500 METER to KILOMETER gives 1500 × 0.001 = 1.5.
 * Pairs that ratio maps to 1.0 keep the number and only relabel the unit.
 */
fun Measure.converted(to: MeasureUnit): Measure {
    return Measure(this.number.toDouble() * this.unit.ratio(to), to)
}

/**
 *
 * @return seconds formatted string in format "H:m:s"
 */
fun Measure.getFormattedHHMMSS(): String {
    val durationInt = this.converted(MeasureUnit.SECOND).number
    val duration = durationInt.toLong().toDuration(DurationUnit.SECONDS)
    // Hours are the total and are not capped at 24, while minutes and seconds come from
    // toComponents and stay within 0–59. For example, 3725 s gives 01:02:05 and 90000 s gives
    // 25:00:00.
    val hours = duration.toLong(DurationUnit.HOURS)
    val minutes = duration.toComponents { _, minutes, _, _ -> minutes }
    val seconds = duration.toComponents { _, _, seconds, _ -> seconds }
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 *
 * @return seconds formatted string in format "H:m"
 */
fun Measure.getFormattedHHMM(): String {
    val durationInt = this.converted(MeasureUnit.SECOND).number
    val duration = durationInt.toLong().toDuration(DurationUnit.SECONDS)
    val hours = duration.toLong(DurationUnit.HOURS)
    val minutes = duration.toComponents { _, minutes, _, _ -> minutes }
    return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
}

/**
 *
 * @return seconds formatted string in format "m:s"
 */
fun Measure.getFormattedMMSS(): String {
    val durationInt = this.converted(MeasureUnit.SECOND).number
    val duration = durationInt.toLong().toDuration(DurationUnit.SECONDS)
    // Minutes are the total, so 3725 s gives 62:05 rather than wrapping at an hour.
    val minutes = duration.toLong(DurationUnit.MINUTES)
    val seconds = duration.toComponents { _, _, seconds, _ -> seconds }
    return String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds)
}

/**
 * Creates a user facing formatted string based on the unit of the measure.
 * Uses current locale.
 */
fun Measure.getFormattedString(): String {
    val formatter = MeasureSystemManager.decimalFormat(2)
    return when (this.unit) {
        MeasureUnit.MILLISECOND, MeasureUnit.SECOND -> formatDuration(EvvoroApplication.appContext())
        MeasureUnit.KILOCALORIE -> {
            // Setting the fraction digits on the formatter obtained above makes calories print as
            // whole numbers.
            formatter.maximumFractionDigits = 0
            "${formatter.format(this.number)} ${this.unit.getSymbol()}"
        }
        // PINT is printed with the general_piece string instead of a unit symbol.
        MeasureUnit.PINT -> {
            "${formatter.format(this.number)} ${
                EvvoroApplication.appContext().getString(R.string.general_piece)
            }"
        }
        MeasureUnit.ARC_SECOND -> "${this.getFormattedMMSS()} ${MeasureSystemManager.paceUnitSymbol()}"
        else -> "${formatter.format(this.number)} ${this.unit.getSymbol()}"
    }
}


/**
 *
 * Creates a user facing formatted string based on the unit of the measure of the format specified
 * Uses current locale.
 */
fun Measure.valueString(areaDigit: Int = 2, volumeDigit: Int = 0): String {
    val formatter = MeasureSystemManager.decimalFormat(areaDigit, volumeDigit)
    return when (this.unit) {
        MeasureUnit.ARC_SECOND -> this.getFormattedMMSS()
        else -> formatter.format(this.number)
    }
}

// converts seconds duration to local format
fun Measure.formatDuration(context: Context): String {
    val durationInt = this.converted(MeasureUnit.SECOND).number
    val duration = durationInt.toLong().toDuration(DurationUnit.SECONDS)
    val hours = duration.toLong(DurationUnit.HOURS)
    val minutes = duration.toComponents { _, minutes, _, _ -> minutes }
    val titleElements = arrayListOf<String>()
    // The hour part appears only for at least one hour, the minute part is always added, and
    // seconds are dropped. So 3725 s gives the hour string with 1 followed by the minute string
    // with 2, and 30 s gives only the minute string with 0.
    if (hours > 0) {
        titleElements.add(
            context.getString(
                R.string.general_hour_duration,
                hours
            )
        )
    }
    titleElements.add(context.getString(R.string.general_minute_duration, minutes))
    return TextUtils.join(" ", titleElements)
}

// Property forms of the getters above, as callers read them.
@get:JvmName("formattedStringOf")
val Measure.formattedString: String get() = getFormattedString()
@get:JvmName("formattedHHMMSSOf")
val Measure.formattedHHMMSS: String get() = getFormattedHHMMSS()
@get:JvmName("formattedHHMMOf")
val Measure.formattedHHMM: String get() = getFormattedHHMM()
@get:JvmName("formattedMMSSOf")
val Measure.formattedMMSS: String get() = getFormattedMMSS()
