// Stand-in for the Mapbox Maps compose extension: the style's terrain (from a raster-DEM source), or none.
package com.mapbox.maps.extension.compose.style.terrain.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.sources.generated.RasterDemSourceState

class TerrainState(val rasterDemSourceState: RasterDemSourceState?) {
    var exaggeration = DoubleValue.INITIAL

    companion object {
        /** No terrain. */
        @JvmField val disabled = TerrainState(null)
    }
}

@Composable
fun rememberTerrainState(rasterDemSourceState: RasterDemSourceState, key: String? = null, init: TerrainState.() -> Unit = {}) =
    remember(key, rasterDemSourceState) { TerrainState(rasterDemSourceState).apply(init) }
