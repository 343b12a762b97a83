/*
 * Enumerates trip-duration filter choices, pairing each with the string sent as its query value
 * and a string resource for its label.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class FilterDuration(val queryParameter: String) {
    /**
     * The first three values are hour ranges written as start-end (for example 0-3), the next four
     * are whole day counts (for example 2), and 6+ stands for more than five days.
     */
    LESS_THEN_THREE_HOURS("0-3"),
    THREE_TO_SIX_HOURS("3-6"),
    SIX_HOURS_TO_ONE_DAY("6-24"),
    TWO_DAYS("2"),
    THREE_DAYS("3"),
    FOUR_DAYS("4"),
    FIVE_DAYS("5"),
    MORE_THAN_FIVE_DAYS("6+");

    val stringID get() = when (this) {
        LESS_THEN_THREE_HOURS -> R.string.explore_filter_duration_title_less_than_three_hours
        THREE_TO_SIX_HOURS -> R.string.explore_filter_duration_title_three_to_six_hours
        SIX_HOURS_TO_ONE_DAY -> R.string.explore_filter_duration_title_six_hours_to_one_day
        TWO_DAYS -> R.string.explore_filter_duration_title_two_days
        THREE_DAYS -> R.string.explore_filter_duration_title_three_days
        FOUR_DAYS -> R.string.explore_filter_duration_title_four_days
        FIVE_DAYS -> R.string.explore_filter_duration_title_five_days
        MORE_THAN_FIVE_DAYS -> R.string.explore_filter_duration_title_more_than_five_days
    }
}
