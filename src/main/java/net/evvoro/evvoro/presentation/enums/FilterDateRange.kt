/*
 * Enumerates the date-range choices for a filter. Each choice carries an optional query value and
 * a label string resource, and the enum is Parcelable so a choice can be put in a Bundle.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import net.evvoro.evvoro.R

@Parcelize
enum class FilterDateRange(val queryParameter: String?) : Parcelable {
    /**
     * ALL and PERIOD have a null query value, so any use of queryParameter has to handle null.
     */
    ALL(null),
    LAST_WEEK("past-week"),
    LAST_MONTH("past-month"),
    LAST_SIX_MONTH("past-6-months"),
    LAST_YEAR("past-year"),
    PERIOD(null);

    val stringID get() = when (this) {
        ALL -> R.string.general_activity_all_duration
        LAST_WEEK -> R.string.explore_filter_view_date_mode_title_last_week
        LAST_MONTH -> R.string.explore_filter_view_date_mode_title_last_month
        LAST_SIX_MONTH -> R.string.explore_filter_view_date_mode_title_last_six_month
        LAST_YEAR -> R.string.explore_filter_view_date_mode_title_last_year
        PERIOD -> R.string.explore_filter_view_date_mode_title_period
    }
}
