/*
 * Maps each MapSource to its icon, its section header string and the map features it offers. Each
 * when is exhaustive over the two sources, so a new source will not compile until every function
 * here handles it.
 */
package net.evvoro.evvoro.data.map.extensions

import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.MapFeature

fun MapSource.getDrawableID() = when (this) {
    MapSource.ORGANIC_MAPS -> R.drawable.ic_basic_map
    MapSource.EVVORO_PRO_MAPS -> R.drawable.ic_pro_map
}

fun MapSource.getStringID() = when (this) {
    MapSource.ORGANIC_MAPS -> R.string.offline_maps_view_section_header_default_maps
    MapSource.EVVORO_PRO_MAPS -> R.string.pro_feature_evvoro_pro_maps
}

/**
 * The pro list is the basic list with CellularSignal and ChallengingRoute added after Isoline.
 * Isoline carries the source so that it can differ between the two.
 */
fun MapSource.getFeatures(): List<MapFeature> = when (this) {
    MapSource.ORGANIC_MAPS ->
        listOf(
            MapFeature.Isoline(this),
            MapFeature.WaterSource,
            MapFeature.MountainPeak,
        )

    MapSource.EVVORO_PRO_MAPS ->
        listOf(
            MapFeature.Isoline(this),
            MapFeature.CellularSignal,
            MapFeature.ChallengingRoute,
            MapFeature.WaterSource,
            MapFeature.MountainPeak,
        )
}
