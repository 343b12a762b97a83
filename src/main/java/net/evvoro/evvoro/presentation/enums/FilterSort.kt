/*
 * Enumerates the sort orders for explore results, each with a query value and a label resource. It
 * also picks which orders apply to a given explore type, and it is Parcelable so a choice can
 * travel in a Bundle.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import net.evvoro.evvoro.R

@Parcelize
enum class FilterSort(val queryParameter: String) : Parcelable {
    LATEST("latest"),
    MOST_SAVES("favorites"),
    MOST_VIEWED("page-view"),
    FITNESS_LEVEL_ASCENDING("fitness-level-up"),
    FITNESS_LEVEL_DESCENDING("fitness-level-down");

    val stringID get() = when (this) {
        LATEST -> R.string.explore_filter_sort_type_title_newest
        MOST_SAVES -> R.string.explore_filter_sort_type_title_most_saves
        MOST_VIEWED -> R.string.explore_filter_sort_type_title_most_viewed
        FITNESS_LEVEL_ASCENDING -> R.string.explore_filter_sort_type_title_ascending_fitness_level
        FITNESS_LEVEL_DESCENDING -> R.string.explore_filter_sort_type_title_descending_fitness_level
    }

    companion object {
        /**
         * Trails get MOST_SAVES and activities get MOST_VIEWED in second place, and both share the
         * other three orders. Any other explore type gets an empty list.
         */
        fun entries(exploreType: ExploreType): List<FilterSort> {
            return when (exploreType) {
                ExploreType.TRAILS -> listOf(LATEST, MOST_SAVES, FITNESS_LEVEL_ASCENDING, FITNESS_LEVEL_DESCENDING)
                ExploreType.ACTIVITIES -> listOf(LATEST, MOST_VIEWED, FITNESS_LEVEL_ASCENDING, FITNESS_LEVEL_DESCENDING)
                else -> listOf()
            }
        }
    }
}
