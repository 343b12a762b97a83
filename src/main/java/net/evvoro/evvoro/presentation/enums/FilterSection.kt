/*
 * Lists the sections of a filter screen and builds each section's localized heading from a
 * Context. Only the distance heading depends on state outside the enum, which is the current
 * length unit.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getSymbol
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

enum class FilterSection {
    DISTANCE,
    RECOMMENDED_TIME,
    TIME,
    FITNESS_LEVEL,
    RISK_LEVEL,
    DATE_RANGE,
    REGION,
    ACTIVITY_TYPE,
    ;

    fun title(context: Context): String {
        return when (this) {
            DISTANCE -> {
                // The unit symbol is read on every call, so the heading follows the current
                // measure setting. With a symbol of km, the text ends in " (km)".
                context.getString(R.string.explore_filter_trails_activities_view_title_distance_to_search_result) + " (" + MeasureSystemManager.lengthHighUnit.getSymbol() + ")"
            }
            RECOMMENDED_TIME -> context.getString(R.string.explore_filter_trails_activities_view_title_recommend_days)
            TIME -> context.getString(R.string.explore_filter_trails_activities_view_title_activity_days)
            FITNESS_LEVEL -> context.getString(R.string.general_fitness_level)
            RISK_LEVEL -> context.getString(R.string.general_risk_level)
            DATE_RANGE -> context.getString(R.string.explore_filter_activities_trails_view_filter_title_activity_date)
            REGION -> context.getString(R.string.explore_filter_trails_activities_view_title_region)
            ACTIVITY_TYPE -> context.getString(R.string.general_activity_type)
        }
    }

    /** The activity types offered by the ACTIVITY_TYPE section, in display order; none elsewhere. */
    val activityTypes: List<ActivityType>
        get() = if (this == ACTIVITY_TYPE) {
            listOf(
                ActivityType.HIKING, ActivityType.BACKPACKING, ActivityType.TRAIL_RUNNING, ActivityType.RUNNING,
                ActivityType.MOUNTAIN_BIKING, ActivityType.ROAD_BIKING, ActivityType.BIKE_TOURING, ActivityType.WALKING,
            )
        } else {
            listOf()
        }
}
