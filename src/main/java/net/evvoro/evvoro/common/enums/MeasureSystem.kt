/*
 * Defines the unit systems with their stored string, the Organic Maps unit code, and label and
 * distance-unit string resources.
 */
package net.evvoro.evvoro.common.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class MeasureSystem(val system: String) {
    METRIC("metric"),
    IMPERIAL("imperial");

    /**
     * Unit value for Organic Maps: 0 = Metric and 1 = Imperial.
     */
    val quadetixUnit: Int
        get() = when(this) {
            METRIC -> 0
            IMPERIAL -> 1
        }

    val stringID
        @StringRes
        get() = when (this) {
            METRIC -> R.string.measure_system_metric
            IMPERIAL -> R.string.measure_system_imperial
        }

    /**
     * String resource of the distance unit.
     */
    val distanceStringID
        @StringRes
        get() = when (this) {
            METRIC -> R.string.general_kilometres
            IMPERIAL -> R.string.general_miles
        }


    companion object {
        fun init(system: String): MeasureSystem {
            // Matches the enum name ignoring case, so "Imperial" gives IMPERIAL, while an unknown
            // value such as "feet" falls back to METRIC.
            return values().firstOrNull { system.equals(it.name, true) } ?: METRIC
        }
    }
}
