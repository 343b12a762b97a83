/*
 * Models map features introduced to the user, each resolving its description, icon, illustration,
 * introduction title and title resources. Four are stateless data objects; Isoline carries a
 * MapSource, and every getter switches its text or image on whether that source is the pro map
 * source. Being Serializable, an Isoline also needs its MapSource to serialize.
 */
package net.evvoro.evvoro.presentation.enums

import app.quadetix.sdk.MapSource
import java.io.Serializable
import net.evvoro.evvoro.R

/**
 * Sealed, so each when below must cover every subclass; a new feature needs branches in all five
 * getters.
 */
sealed class MapFeature : Serializable {
    data object ChallengingRoute : MapFeature()
    data object CellularSignal : MapFeature()
    data object MountainPeak : MapFeature()
    data object WaterSource : MapFeature()
    /**
     * The only feature whose resources depend on data; as a data class, two Isolines are equal
     * when their mapSource matches.
     */
    data class Isoline(val mapSource: MapSource) : MapFeature()

    val descriptionID: Int
        get() = when (this) {
            is ChallengingRoute -> R.string.map_feature_description_challenging_route
            is CellularSignal -> R.string.map_feature_description_cellular_signal
            is MountainPeak -> R.string.map_feature_description_hill_top
            is WaterSource -> R.string.map_feature_description_water_source
            is Isoline ->
                if (this.mapSource == MapSource.EVVORO_PRO_MAPS)
                    // Only EVVORO_PRO_MAPS picks the 10-meter text; every other source falls
                    // to the 20-meters-at-most wording.
                    R.string.map_feature_description_isoline_10_meters
                else R.string.map_feature_description_isoline_20_meters_at_most
        }

    val iconDrawableID: Int
        get() = when (this) {
            is ChallengingRoute -> R.drawable.ic_challenging_route
            is CellularSignal -> R.drawable.ic_cellular_signal
            is MountainPeak -> R.drawable.ic_mountain
            is WaterSource -> R.drawable.ic_droplet
            is Isoline -> R.drawable.ic_isoline
        }

    val imageDrawableID: Int
        get() = when (this) {
            is ChallengingRoute -> R.drawable.ic_challenging_trails
            is CellularSignal -> R.drawable.ic_mobile_signals
            is MountainPeak -> R.drawable.ic_mountain_on_map
            is WaterSource -> R.drawable.ic_water_source_on_map
            is Isoline ->
                if (this.mapSource == MapSource.EVVORO_PRO_MAPS)
                    // Non-pro sources show the ic_quadetix image instead of the contour-line
                    // illustration.
                    R.drawable.ic_10_meter_contour_lines
                else R.drawable.ic_quadetix
        }

    val introductionTitleID: Int
        get() = when (this) {
            is ChallengingRoute ->
                R.string.map_feature_introduction_title_challenging_route

            is CellularSignal -> R.string.map_feature_introduction_title_cellular_signal
            is MountainPeak -> R.string.map_feature_introduction_title_hill_top
            is WaterSource -> R.string.map_feature_introduction_title_water_source
            is Isoline ->
                if (this.mapSource == MapSource.EVVORO_PRO_MAPS)
                    // Same pro-source split as descriptionID, so the introduction title and
                    // description always describe the same contour interval.
                    R.string.map_feature_introduction_title_isoline_10_meters
                else R.string.map_feature_introduction_title_isoline_20_meters_at_most
        }

    /**
     * CellularSignal reuses the offline search category string as its title instead of a
     * map_feature_title entry.
     */
    val titleID: Int
        get() = when (this) {
            is ChallengingRoute -> R.string.map_feature_title_challenging_route
            is CellularSignal -> R.string.offline_search_category_cellular_signal
            is MountainPeak -> R.string.map_feature_title_hill_top
            is WaterSource -> R.string.map_feature_title_water_source
            is Isoline ->
                if (this.mapSource == MapSource.EVVORO_PRO_MAPS)
                    R.string.map_feature_title_isoline_10_meters
                else R.string.map_feature_title_isoline_20_meters_at_most
        }
}
