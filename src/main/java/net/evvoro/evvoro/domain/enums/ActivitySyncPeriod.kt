/*
 * Builds analytics values, titles and subtitles for the two sync-period choices of a connection
 * target. Each text inserts the target's display name. The historical branch picks a limited-days
 * string when historicalSyncDays is set and an all-history string when it is null.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import net.evvoro.evvoro.R

enum class ActivitySyncPeriod {
    UPCOMING,
    HISTORICAL;

    fun analyticsEventValue(connectionTarget: ConnectionTarget): String {
        return when (this) {
            // Upcoming sync always reports the fixed value "now", whatever the target.
            UPCOMING -> "now"
            // A target with historicalSyncDays of 30 reports "30"; a null value reports "all".
            HISTORICAL -> connectionTarget.historicalSyncDays?.let {
                "$it"
            } ?: "all"
        }
    }

    fun description(context: Context, connectionTarget: ConnectionTarget): String {
        return when (this) {
            UPCOMING -> context.getString(
                R.string.connection_period_view_button_subtitle_only_connect_upcoming_activities,
                context.getString(connectionTarget.stringID)
            )
            HISTORICAL -> {
                // With days set, the format gets two arguments, the target name and the day count;
                // without them, it gets only the name.
                connectionTarget.historicalSyncDays?.let {
                    context.getString(
                        R.string.connection_period_view_button_subtitle_historical_activities_in_limit_days,
                        context.getString(connectionTarget.stringID),
                        it
                    )
                } ?: context.getString(
                    R.string.connection_period_view_button_subtitle_all_historical_activities,
                    context.getString(connectionTarget.stringID)
                )
            }
        }
    }

    fun title(context: Context, connectionTarget: ConnectionTarget): String {
        return when (this) {
            UPCOMING -> context.getString(
                R.string.connection_period_view_button_title_only_connect_upcoming_activities,
                context.getString(connectionTarget.stringID)
            )
            HISTORICAL -> {
                // Makes the same days-or-all choice as description, but uses the title string
                // resources.
                connectionTarget.historicalSyncDays?.let {
                    context.getString(
                        R.string.connection_period_view_button_title_historical_activities_in_limit_days,
                        context.getString(connectionTarget.stringID),
                        it
                    )
                } ?: context.getString(
                    R.string.connection_period_view_button_title_all_historical_activities,
                    context.getString(connectionTarget.stringID)
                )
            }
        }
    }
}
