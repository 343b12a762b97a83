/*
 * Rates a user's fitness on a scale of one to five, with zero as the unknown or "all" level. The
 * rating comes from recent ascent, distance and carried load, or from a stored number or a "LV. n"
 * label. Each level then supplies its own color, title, note, query value and display text. The
 * computation reads the user's weight from the shared preferences, so its result can change when
 * the stored profile changes.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.math.floor
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.Route

enum class FitnessLevel(val level: Int) {

    /**
     * Gson reads and writes each level as its digit in string form, so JSON "3" becomes
     * LEVEL_THREE.
     */
    @SerializedName("0")
    LEVEL_ZERO(0),

    @SerializedName("1")
    LEVEL_ONE(1),

    @SerializedName("2")
    LEVEL_TWO(2),

    @SerializedName("3")
    LEVEL_THREE(3),

    @SerializedName("4")
    LEVEL_FOUR(4),

    @SerializedName("5")
    LEVEL_FIVE(5);

    companion object {

        /**
         * Leaves out LEVEL_ZERO, so filter lists offer only the real levels one to five.
         */
        val FILTER_OPTIONS = listOf(LEVEL_ONE, LEVEL_TWO, LEVEL_THREE, LEVEL_FOUR, LEVEL_FIVE)

        /**
         * Sums a tier for ascent, distance and carried load and maps the sum to a level.
         * Tier steps are 500 m of ascent, 10 km of distance and 10% of body weight
         * of load beyond the first 20%.
         */
        fun compute(
            ascentAltitudesByDate: Map<Date, Double>,
            distancesByDate: Map<Date, Double>,
            loadWeights: List<Float>
        ): FitnessLevel {
            // The ascent step is in metres and the distance step is in metres (10 km), matching
            // the units of the map values. The load step is a fraction of body weight.
            val threshold = Triple(500.0, 10000.0, 0.1)
            // Only the last value of each map in its iteration order is used. An empty map counts
            // as 0, which still gives tier 1.
            val ascentLevel =
                floor((ascentAltitudesByDate.values.lastOrNull() ?: 0.0) / threshold.first).toInt() + 1
            val weekDistance = (distancesByDate.values.lastOrNull() ?: 0.0)
            val distanceLevel = floor(weekDistance / threshold.second).toInt() + 1

            // Falls back to 64.5 when there is no stored user, no weight, or a weight of zero or
            // less. This keeps the division below from being by zero.
            val userWeight = PreferencesHelper.user?.weight?.takeIf { it > 0.0 } ?: Route.DEFAULT_WEIGHT

            // Worked example: a 16 kg load at 64.5 kg gives 0.248 - 0.2 = 0.048, then 0.048 / 0.1
            // = 0.48, floored to 0, so the tier is 1. Any load at or under 20% is clamped to 0 and
            // also gives tier 1.
            val activityLoadLevel = floor(
                ((loadWeights.lastOrNull() ?: 0f) / userWeight - 0.2).coerceAtLeast(0.0) / threshold.third
            ).toInt() + 1

            // Holds the sum of the three tiers, not their average. With non-negative inputs each
            // tier is at least 1, so the sum is at least 3.
            val averageLevel = ascentLevel + distanceLevel + activityLoadLevel

            // Worked example: 1200 m of ascent gives tier 3, 25000 m of distance gives tier 3 and
            // a light load gives tier 1. The sum is 7, which maps to LEVEL_THREE.
            return when (averageLevel) {
                in 0..3 -> LEVEL_ONE
                in 4..5 -> LEVEL_TWO
                in 6..7 -> LEVEL_THREE
                8 -> LEVEL_FOUR
                else -> LEVEL_FIVE
            }
        }

        fun init(level: Int): FitnessLevel {
            // Any number outside 0 to 5 maps to LEVEL_ZERO.
            return entries.firstOrNull { it.level == level } ?: LEVEL_ZERO
        }

        fun init(levelString: String): FitnessLevel {
            // Matches only the exact form "LV. " followed by the digit. Any other text gives
            // LEVEL_ZERO.
            return entries.firstOrNull { "LV. ${it.level}" == levelString } ?: LEVEL_ZERO
        }
    }

    @get:ColorRes
    val backgroundColorID: Int get() {
        return when (this) {
            LEVEL_ZERO -> R.color.text_body
            LEVEL_ONE -> R.color.fitness_level1
            LEVEL_TWO -> R.color.fitness_level2
            LEVEL_THREE -> R.color.fitness_level3
            LEVEL_FOUR -> R.color.fitness_level4
            LEVEL_FIVE -> R.color.fitness_level5
        }
    }

    @StringRes
    fun getNoteStringID(): Int {
        return when (this) {
            LEVEL_ZERO -> R.string.fitness_level_description_unknown
            LEVEL_ONE -> R.string.fitness_level_description_one
            LEVEL_TWO -> R.string.fitness_level_description_two
            LEVEL_THREE -> R.string.fitness_level_description_three
            LEVEL_FOUR -> R.string.fitness_level_description_four
            LEVEL_FIVE -> R.string.fitness_level_description_five
        }
    }

    @StringRes
    fun getTitleStringID(): Int {
        return when (this) {
            LEVEL_ZERO -> R.string.fitness_level_title_unknown
            LEVEL_ONE -> R.string.fitness_level_title_one
            LEVEL_TWO -> R.string.fitness_level_title_two
            LEVEL_THREE -> R.string.fitness_level_title_three
            LEVEL_FOUR -> R.string.fitness_level_title_four
            LEVEL_FIVE -> R.string.fitness_level_title_five
        }
    }

    @get:ColorRes
    val textColorID: Int get() {
        return when (this) {
            LEVEL_ZERO -> R.color.bg_system
            else -> R.color.text_white
        }
    }

    /**
     * LEVEL_ZERO stands for no filter and is sent as "all". The other levels are sent as their
     * digit.
     */
    val queryParameter: String get() {
        return when (this) {
            LEVEL_ZERO -> "all"
            else -> level.toString()
        }
    }

    /**
     * LEVEL_ZERO shows the abbreviation alone. The other levels append their number.
     */
    fun description(context: Context): String {
        return when (this) {
            LEVEL_ZERO -> context.getString(R.string.general_abbreviation_fitness_level)
            else -> "${context.getString(R.string.general_abbreviation_fitness_level)} $level"
        }
    }

    /**
     * Always appends the number, so LEVEL_ZERO would show as level 0.
     */
    fun filterTitle(context: Context): String {
        return "${context.getString(R.string.general_fitness_level)} $level"
    }
}
