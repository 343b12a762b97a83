// Stand-in for the Mapbox Maps compose extension: camera and viewport requests for a MapboxMap, kept until its map view exists.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.viewport

/**
 * Queues camera and viewport requests until attach gives it a map view, then runs them in order
 * and applies later requests at once.
 */
class MapViewportState {
    private var mapView: MapView? = null
    private val pending = mutableListOf<(MapView) -> Unit>()

    private fun run(action: (MapView) -> Unit) {
        mapView?.let(action) ?: pending.add(action)
    }

    internal fun attach(view: MapView) {
        mapView = view
        pending.toList().forEach { it(view) }
        pending.clear()
    }

    fun setCameraOptions(cameraOptions: CameraOptions) = run { it.mapboxMap.setCamera(cameraOptions) }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) = setCameraOptions(CameraOptions.Builder().apply(block).build())

    fun transitionToOverviewState(overviewViewportStateOptions: OverviewViewportStateOptions, defaultTransitionOptions: DefaultViewportTransitionOptions) =
        run {
            val viewport = it.viewport
            viewport.transitionTo(viewport.makeOverviewViewportState(overviewViewportStateOptions), viewport.makeDefaultViewportTransition(defaultTransitionOptions))
        }
}

@Composable
fun rememberMapViewportState(key: String? = null, init: MapViewportState.() -> Unit = {}) = remember(key) { MapViewportState().apply(init) }
