/*
 * Converts metric quantities into ICU Measure values in the unit family stored in preferences, and
 * builds number formats and walking-duration estimates. Every unit getter reads PreferencesHelper
 * on each access, so a changed setting applies to the next call without any cached state.
 */
package net.evvoro.evvoro.presentation.util

import android.icu.text.NumberFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit

import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.Speed

object MeasureSystemManager {

    /**
     * AUTO uses the high unit once the converted value reaches 1 and the low unit otherwise. For
     * example, in metric, 850 meters is 0.85 km, which is below 1, so the result is 850 m, while
     * 1500 meters gives 1.5 km.
     */
    fun formatMeters(
        meters: Double, measureSystemFormat: MeasureSystemFormat = MeasureSystemFormat.AUTO
    ): Measure {
        return when (measureSystemFormat) {
            MeasureSystemFormat.AUTO -> {
                if (Measure(meters, MeasureUnit.METER).converted(lengthHighUnit).number.toDouble() >= 1) {
                    Measure(meters, MeasureUnit.METER).converted(lengthHighUnit)
                } else {
                    Measure(meters, MeasureUnit.METER).converted(lengthLowUnit)
                }
            }

            MeasureSystemFormat.LOW -> Measure(meters, MeasureUnit.METER).converted(lengthLowUnit)
            MeasureSystemFormat.HIGH -> Measure(meters, MeasureUnit.METER).converted(lengthHighUnit)
        }
    }

    /**
     * Applies the same rule as formatMeters. For example, in metric, 400 grams is 0.4 kg, so the
     * result stays 400 g, while 2500 grams gives 2.5 kg.
     */
    fun formatGrams(
        grams: Double, measureSystemFormat: MeasureSystemFormat = MeasureSystemFormat.AUTO
    ): Measure {
        return when (measureSystemFormat) {
            MeasureSystemFormat.AUTO -> {
                if (Measure(grams, MeasureUnit.GRAM).converted(massHighUnit).number.toDouble() >= 1) {
                    Measure(grams, MeasureUnit.GRAM).converted(massHighUnit)
                } else {
                    Measure(grams, MeasureUnit.GRAM).converted(massLowUnit)
                }
            }

            MeasureSystemFormat.LOW -> Measure(grams, MeasureUnit.GRAM).converted(massLowUnit)
            MeasureSystemFormat.HIGH -> Measure(grams, MeasureUnit.GRAM).converted(massHighUnit)
        }
    }

    /**
     * Returns a new locale-dependent instance on each call. With the defaults, 3.14159 formats to
     * two fraction digits as 3.14, and 3.0 loses its fraction as 3.
     */
    fun decimalFormat(maxFractionDigits: Int = 2, minFractionDigits: Int = 0): NumberFormat {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = maxFractionDigits
        numberFormat.minimumFractionDigits = minFractionDigits

        return numberFormat
    }

    /**
     * Divides each distance by its matching speed and sums the three parts as seconds, so the
     * speeds must be in input units per second. For example, spendTime 1000 at flat speed 2
     * contributes 500 seconds.
     */
    fun calculateDuration(
        spendTime: Double,
        spendUp: Double,
        spendDown: Double,
        speed: Speed = Speed()
    ): Measure {
        val defaultSpeed = Speed()

        // Zero speeds are replaced by the defaults to avoid dividing by zero. The passed Speed
        // object itself is changed, so the caller sees the replaced values.
        if (speed.flat == 0.0) speed.flat = defaultSpeed.flat
        if (speed.ascent == 0.0) speed.ascent = defaultSpeed.ascent
        if (speed.descent == 0.0) speed.descent = defaultSpeed.descent

        val seconds =
            (spendTime / speed.flat) + (spendUp / speed.ascent) + (spendDown / speed.descent)

        return Measure(seconds, MeasureUnit.SECOND)
    }

    /**
     * The short form has no space after the slash, "/km" against "/ km" in metric.
     */
    fun paceUnitSymbol(short: Boolean = false): String {
        return if (short) "/${lengthHighUnit.symbol}"
        else "/ ${lengthHighUnit.symbol}"
    }

    /**
     * Metric preference selects kilometers; any other value selects miles.
     */
    val lengthHighUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.KILOMETER
            else MeasureUnit.MILE
        }

    val lengthLowUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.METER
            else MeasureUnit.FOOT
        }

    val massHighUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.KILOGRAM
            else MeasureUnit.POUND
        }

    val massLowUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.GRAM
            else MeasureUnit.OUNCE
        }

    val speedHighUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.KILOMETER_PER_HOUR
            else MeasureUnit.MILE_PER_HOUR
        }

    val speedLowUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.METER_PER_SECOND
            else MeasureUnit.SQUARE_FOOT
        }

    val verticalSpeedUnit: MeasureUnit
        get() {
            return if (PreferencesHelper.getMeasureSystem() == MeasureSystem.METRIC) MeasureUnit.METER_PER_SECOND_SQUARED
            else MeasureUnit.CUBIC_FOOT
        }
}
