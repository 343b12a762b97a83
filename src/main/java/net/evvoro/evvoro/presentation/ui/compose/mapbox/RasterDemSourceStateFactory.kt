/*
 * Produces a new RasterDemSourceState from a source id each time it is invoked, with every other
 * property at its initial value.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import com.mapbox.maps.extension.compose.style.sources.generated.RasterDemSourceState

class RasterDemSourceStateFactory(
    private val sourceId: String
) : Function0<RasterDemSourceState> {
    /**
     * Because this implements Function0, an instance can be passed wherever a () -> RasterDemSourceState is
     * expected. Each call builds a new object, and nothing is cached between calls.
     */
    override fun invoke(): RasterDemSourceState {
        return RasterDemSourceState(sourceId)
    }
}
