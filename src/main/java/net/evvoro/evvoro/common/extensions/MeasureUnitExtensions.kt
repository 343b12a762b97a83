/*
 * Supplies display symbols and conversion factors for the MeasureUnit values this code handles.
 * ratio returns the multiplier from this unit to the target. Each family has one base unit with
 * literal factors, and every other unit in the family divides base-to-target by base-to-itself, so
 * only the base needs a table.
 */
package net.evvoro.evvoro.common.extensions

import android.icu.util.MeasureUnit

/**
 * Get a symbol for this MeasureUnit that is user facing
 *
 * @return a symbol that is user facing
 */
fun MeasureUnit.getSymbol(): String {
    return when (this) {
        MeasureUnit.METER -> "m"
        MeasureUnit.METER_PER_SECOND -> "m/s"

        MeasureUnit.KILOMETER -> "km"
        MeasureUnit.KILOMETER_PER_HOUR -> "km/h"

        MeasureUnit.FOOT -> "ft"
        // SQUARE_FOOT, CUBIC_FOOT and METER_PER_SECOND_SQUARED get speed labels here, matching the
        // speed factors that ratio gives them from METER_PER_SECOND.
        MeasureUnit.SQUARE_FOOT -> "ft/s"
        MeasureUnit.CUBIC_FOOT -> "ft/h"

        MeasureUnit.MILE -> "mi"
        MeasureUnit.MILE_PER_HOUR -> "mph"

        MeasureUnit.GRAM -> "g"
        MeasureUnit.KILOGRAM -> "kg"
        MeasureUnit.OUNCE -> "oz"
        MeasureUnit.POUND -> "lb"

        MeasureUnit.SECOND -> "sec"
        MeasureUnit.MINUTE -> "min"
        MeasureUnit.HOUR -> "hr"
        MeasureUnit.KILOCALORIE -> "kCal"
        MeasureUnit.METER_PER_SECOND_SQUARED -> "m/h"
        else -> this.toString()
    }
}

fun MeasureUnit.ratio(to: MeasureUnit): Double {
    // Units outside these families, such as KILOCALORIE or PINT, reach the final else and get 1.0,
    // so converted leaves their numbers unchanged.
    return when (this) {
        MeasureUnit.METER -> {
            when (to) {
                MeasureUnit.KILOMETER -> 0.001
                MeasureUnit.FOOT -> 3.280839895013123
                MeasureUnit.MILE -> 0.0006213711922373339
                else -> 1.0
            }
        }
        // For example, KILOMETER to MILE is 0.0006213711922373339 / 0.001 ≈ 0.621. KILOMETER to
        // METER is 1.0 / 0.001 = 1000, because METER to METER falls to the else branch.
        MeasureUnit.KILOMETER,
        MeasureUnit.FOOT,
        MeasureUnit.MILE, -> {
            // base is meters
            MeasureUnit.METER.ratio(to) / MeasureUnit.METER.ratio(this)
        }
        MeasureUnit.GRAM -> {
            when (to) {
                MeasureUnit.GRAM -> 1.0
                MeasureUnit.KILOGRAM -> 0.001
                MeasureUnit.OUNCE -> 0.035273961949580414
                MeasureUnit.POUND -> 0.002204622621848776
                else -> 1.0
            }
        }
        MeasureUnit.KILOGRAM,
        MeasureUnit.OUNCE,
        MeasureUnit.POUND -> {
            // base is grams
            MeasureUnit.GRAM.ratio(to) / MeasureUnit.GRAM.ratio(this)
        }
        MeasureUnit.MILLISECOND -> {
            when (to) {
                // ARC_SECOND shares the second factor, so it converts as a count of seconds.
                MeasureUnit.SECOND, MeasureUnit.ARC_SECOND -> 0.001
                MeasureUnit.MINUTE -> 1.6666666666666667E-5
                MeasureUnit.HOUR -> 2.7777777777777776E-7
                else -> 1.0
            }
        }
        // For example, HOUR to SECOND is 0.001 / 2.7777777777777776E-7 = 3600, and SECOND to
        // MINUTE is about 1/60.
        MeasureUnit.SECOND,
        MeasureUnit.MINUTE,
        MeasureUnit.ARC_SECOND,
        MeasureUnit.HOUR -> {
            // base is milliseconds
            MeasureUnit.MILLISECOND.ratio(to) / MeasureUnit.MILLISECOND.ratio(this)
        }
        MeasureUnit.DAY -> {
            when (to) {
                MeasureUnit.WEEK -> 0.14285714285714285
                MeasureUnit.MONTH -> 0.0328549112
                MeasureUnit.YEAR -> 0.00273790926
                else -> 1.0
            }
        }
        // For example, WEEK to DAY is 1.0 / 0.14285714285714285 = 7.
        MeasureUnit.WEEK,
        MeasureUnit.MONTH,
        MeasureUnit.YEAR -> {
            // base is DAY
            MeasureUnit.DAY.ratio(to) / MeasureUnit.DAY.ratio(this)
        }
        MeasureUnit.METER_PER_SECOND -> {
            when (to) {
                MeasureUnit.KILOMETER_PER_HOUR -> {
                    // SECOND to HOUR resolves to 1/3600, so this is 0.001 × 3600 = 3.6.
                    // MILE_PER_HOUR below gives about 2.237 the same way.
                    MeasureUnit.METER.ratio(MeasureUnit.KILOMETER) / MeasureUnit.SECOND.ratio(
                        MeasureUnit.HOUR
                    )
                }
                MeasureUnit.MILE_PER_HOUR -> {
                    MeasureUnit.METER.ratio(MeasureUnit.MILE) / MeasureUnit.SECOND.ratio(
                        MeasureUnit.HOUR
                    )
                }
                MeasureUnit.METER_PER_SECOND_SQUARED -> {
                    1 / MeasureUnit.SECOND.ratio(MeasureUnit.HOUR)
                }
                // SECOND to SECOND is 1.0, leaving the plain meter-to-foot factor of about 3.281;
                // CUBIC_FOOT below multiplies that by 3600.
                MeasureUnit.SQUARE_FOOT -> {
                    MeasureUnit.METER.ratio(MeasureUnit.FOOT) / MeasureUnit.SECOND.ratio(
                        MeasureUnit.SECOND
                    )
                }
                MeasureUnit.CUBIC_FOOT -> {
                    MeasureUnit.METER.ratio(MeasureUnit.FOOT) / MeasureUnit.SECOND.ratio(
                        MeasureUnit.HOUR
                    )
                }
                else -> {
                    return 1.0
                }
            }
        }
        // For example, KILOMETER_PER_HOUR to METER_PER_SECOND is 1.0 / 3.6 ≈ 0.278.
        MeasureUnit.KILOMETER_PER_HOUR,
        MeasureUnit.MILE_PER_HOUR,
        MeasureUnit.SQUARE_FOOT,
        MeasureUnit.METER_PER_SECOND_SQUARED,
        MeasureUnit.CUBIC_FOOT -> {
            // base is meters per second
            MeasureUnit.METER_PER_SECOND.ratio(to) / MeasureUnit.METER_PER_SECOND.ratio(this)
        }
        else -> 1.0
    }
}

@get:JvmName("symbolOf")
val MeasureUnit.symbol: String get() = getSymbol()
