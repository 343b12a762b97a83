/*
 * Lists three map features and maps each to an icon with a background, a title string and a
 * description string, using one when per kind of resource.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class FeatureOnProMaps {
    SAFETY_WATCH,
    OFFLINE_SEARCH,
    OUTDOOR_MAP_STYLE;

    val drawableID: Int get() {
        // Each when is exhaustive with no else branch, so a new feature must get a drawable, a
        // title and a description before the code compiles.
        return when (this) {
            SAFETY_WATCH -> R.drawable.ic_safety_watch_with_background
            OFFLINE_SEARCH -> R.drawable.ic_offline_search_with_background
            OUTDOOR_MAP_STYLE -> R.drawable.ic_outdoor_map_style_with_background
        }
    }

    val titleStringID: Int get() {
        return when (this) {
            SAFETY_WATCH -> R.string.feature_on_pro_maps_title_safety_watch
            OFFLINE_SEARCH -> R.string.feature_on_pro_maps_title_offline_search
            OUTDOOR_MAP_STYLE -> R.string.feature_on_pro_maps_title_outdoor_map_style
        }
    }

    val descriptionStringID: Int get() {
        return when (this) {
            SAFETY_WATCH -> R.string.feature_on_pro_maps_description_safety_watch
            OFFLINE_SEARCH -> R.string.feature_on_pro_maps_description_offline_search
            OUTDOOR_MAP_STYLE -> R.string.feature_on_pro_maps_description_outdoor_map_style
        }
    }
}
