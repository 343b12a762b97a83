// Stand-in for the Mapbox Maps SDK v11 viewport plugin: the states a viewport can be in (following the puck, showing an overview).
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions

interface ViewportState {
    fun startUpdatingCamera()

    fun stopUpdatingCamera()
}

/** Follows the location puck; the stand-in gets no locations, so the camera stays where it is. */
class FollowPuckViewportState internal constructor(val options: com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions) : ViewportState {
    override fun startUpdatingCamera() {}

    override fun stopUpdatingCamera() {}
}

/** Frames the options' geometry. */
class OverviewViewportState internal constructor(private val map: MapboxMap, val options: OverviewViewportStateOptions) : ViewportState {
    override fun startUpdatingCamera() {
        val camera = CameraOptions.Builder().bearing(0.0).pitch(options.pitch).build()
        map.setCamera(map.cameraForCoordinates(points(options.geometry), camera, options.geometryPadding, null, null))
    }

    override fun stopUpdatingCamera() {}

    private fun points(g: Any?): List<Point> = when (g) {
        is Point -> listOf(g)
        is GeometryCollection -> g.geometries().flatMap { points(it) }
        is CoordinateContainer<*> -> points(g.coordinates())
        is List<*> -> g.flatMap { points(it) }
        else -> emptyList()
    }
}
