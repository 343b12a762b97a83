// Stand-in for the Mapbox Maps SDK v11 viewport plugin: what an overview shows (a geometry, with padding and pitch).
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.geojson.Geometry
import com.mapbox.maps.EdgeInsets

class OverviewViewportStateOptions private constructor(
    val geometry: Geometry, val geometryPadding: EdgeInsets, val pitch: Double?
) {
    class Builder {
        private var geometry: Geometry? = null
        private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
        private var pitch: Double? = 0.0

        fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
        fun geometryPadding(padding: EdgeInsets) = apply { this.padding = padding }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = OverviewViewportStateOptions(requireNotNull(geometry) { "geometry is required" }, padding, pitch)
    }
}
