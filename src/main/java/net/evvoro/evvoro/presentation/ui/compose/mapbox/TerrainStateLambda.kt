/*
 * Builds a TerrainState on demand: each call wraps the given raster DEM source into a new terrain
 * source and builds a fresh state from it.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import com.mapbox.maps.extension.compose.style.sources.generated.RasterDemSourceState
import com.mapbox.maps.extension.compose.style.terrain.generated.TerrainState

class TerrainStateLambda(
    val rasterDemSourceState: RasterDemSourceState,
    val init: (TerrainState) -> Unit
) : () -> TerrainState {
    override fun invoke(): TerrainState {
        val terrainState = TerrainState(rasterDemSourceState)
        // Runs the caller's init callback before returning, so callers always receive an already
        // configured state.
        init(terrainState)
        return terrainState
    }
}
