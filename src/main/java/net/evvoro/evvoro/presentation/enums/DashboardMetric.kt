/*
 * Lists the statistics a dashboard can show and maps each one to its display resources: a title,
 * an optional hint, an icon, a color and the detail metrics shown beneath it. Only the four
 * constants in main have submetrics, an icon and their own color. Every other metric falls back to
 * null, an empty list or the secondary text color. The enum parcels itself by constant name, so
 * values can be passed between Android components.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.antDesignColor

/**
 * Parceling writes the name, not the ordinal, so reordering constants is harmless, but renaming
 * one breaks reading any parcel written under the old name.
 */
enum class DashboardMetric : Parcelable {
    ACTIVITIES,
    ESTIMATED_DISTANCE_LEFT,
    DURATION,
    LONGEST_DURATION,
    SHORTEST_DURATION,
    AVERAGE_DURATION,
    DISTANCE,
    REAL_DISTANCE,
    AVERAGE_DISTANCE,
    LONGEST_DISTANCE,
    SHORTEST_DISTANCE,
    ELEVATION_GAIN,
    ELEVATION_LOSS,
    HIGHEST_ELEVATION,
    LOWEST_ELEVATION,
    MAX_ELEVATION_GAIN,
    ELEVATION,
    AVERAGE_SPEED,
    CURRENT_SPEED,
    FASTEST_SPEED,
    AVERAGE_ASCENT_SPEED,
    FASTEST_INSTANTANEOUS_SPEED,
    SLOWEST_INSTANTANEOUS_SPEED,
    AVERAGE_PACE,
    CURRENT_PACE,
    FASTEST_PACE,
    ESTIMATED_CALORIES;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DashboardMetric> {
        /**
         * Reads back the name written by writeToParcel; a null string fails on !! and a name not
         * in the enum makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = DashboardMetric.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DashboardMetric>(size)
    }

    companion object {
        /**
         * These are the top-level metrics, and each one has its own branch in submetrics,
         * drawableID and colorID.
         */
        val main = listOf(ACTIVITIES, DURATION, DISTANCE, ELEVATION_GAIN)

        @JvmField
        val CREATOR: Parcelable.Creator<DashboardMetric> = Creator()
    }

    val stringID: Int
        get() = when (this) {
            ACTIVITIES -> R.string.dashboard_metric_title_activities
            DURATION -> R.string.dashboard_metric_title_time
            DISTANCE -> R.string.dashboard_metric_title_distance
            ELEVATION_GAIN -> R.string.dashboard_metric_title_elevation_gain
            REAL_DISTANCE -> R.string.general_real_distance
            ELEVATION_LOSS -> R.string.dashboard_metric_title_elevation_loss
            AVERAGE_DISTANCE -> R.string.dashboard_metric_title_average_distance
            AVERAGE_SPEED -> R.string.general_average_speed
            CURRENT_SPEED -> R.string.dashboard_metric_title_current_speed
            AVERAGE_ASCENT_SPEED -> R.string.dashboard_metric_title_average_ascent_speed
            LONGEST_DISTANCE -> R.string.dashboard_metric_title_longest_distance
            LONGEST_DURATION -> R.string.dashboard_metric_title_longest_duration
            FASTEST_SPEED -> R.string.dashboard_metric_title_fastest_speed
            FASTEST_INSTANTANEOUS_SPEED -> R.string.general_max_instantaneous_speed
            SLOWEST_INSTANTANEOUS_SPEED -> R.string.general_min_instantaneous_speed
            SHORTEST_DISTANCE -> R.string.dashboard_metric_title_shortest_distance
            SHORTEST_DURATION -> R.string.dashboard_metric_title_shortest_duration
            HIGHEST_ELEVATION -> R.string.dashboard_metric_title_highest_elevation
            LOWEST_ELEVATION -> R.string.dashboard_metric_title_lowest_elevation
            MAX_ELEVATION_GAIN -> R.string.dashboard_metric_title_max_elevation_gain
            ELEVATION -> R.string.general_elevation
            ESTIMATED_DISTANCE_LEFT -> R.string.dashboard_metric_title_estimated_distance_left
            ESTIMATED_CALORIES -> R.string.dashboard_metric_title_estimated_calories
            AVERAGE_PACE -> R.string.general_average_pace
            CURRENT_PACE -> R.string.general_current_pace
            FASTEST_PACE -> R.string.general_fastest_pace
            AVERAGE_DURATION -> R.string.general_average_duration
        }

    val noteID: Int?
        get() = when (this) {
            // ELEVATION_GAIN is the only metric with a hint string, so callers must handle null
            // for all the others.
            ELEVATION_GAIN -> R.string.dashboard_metric_hint_elevation_gain
            else -> null
        }

    val submetrics: List<DashboardMetric>
        get() = when (this) {
            ACTIVITIES -> listOf(AVERAGE_DISTANCE, AVERAGE_SPEED, AVERAGE_ASCENT_SPEED)
            DURATION -> listOf(LONGEST_DURATION, SHORTEST_DURATION)
            DISTANCE -> listOf(LONGEST_DISTANCE, SHORTEST_DISTANCE)
            ELEVATION_GAIN -> listOf(HIGHEST_ELEVATION, MAX_ELEVATION_GAIN)
            else -> emptyList()
        }

    val clickable: Boolean
        get() = when (this) {
            // This is true only for the average and current speed and pace; FASTEST_SPEED and
            // FASTEST_PACE stay false.
            AVERAGE_SPEED, CURRENT_SPEED, AVERAGE_PACE, CURRENT_PACE -> true
            else -> false
        }

    val drawableID: Int?
        get() = when (this) {
            ACTIVITIES -> R.drawable.ic_play_circle
            DURATION -> R.drawable.ic_clock
            DISTANCE -> R.drawable.ic_cursor
            ELEVATION_GAIN -> R.drawable.ic_elevation_gain
            else -> null
        }

    val colorID: Int
        @ColorRes
        get() = when (this) {
            ACTIVITIES -> R.color.brand_red_primary
            DURATION -> R.color.duration_metric
            DISTANCE -> R.color.text_info
            ELEVATION_GAIN -> R.color.elevation_gain_metric
            else -> R.color.text_body_secondary
        }

    @ColorInt
    fun backgroundColor(context: Context = EvvoroApplication.appContext()) = context.getColor(colorID).antDesignColor(3u, context)

    val granularity: Float?
        get() = when (this) {
            ACTIVITIES -> 1f
            else -> null
        }
}
