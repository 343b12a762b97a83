// Stand-in for the Mapbox Maps SDK v11: camera options, camera state and the small value types around them.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Value types for the camera and for view annotations. CameraOptions and
 * ViewAnnotationAnchorConfig are made through builders that only record each setter's argument.
 * FreeCameraOptions is changed in place by its setters. The change and frame events carry a camera
 * state or a timestamp to their callbacks.
 */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

data class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double)

/** Camera settings; a null field leaves that part of the camera as it is. */
class CameraOptions private constructor(
    val center: Point?, val padding: EdgeInsets?, val zoom: Double?, val bearing: Double?, val pitch: Double?
) {
    fun toBuilder() = Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch)

    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

/** A camera given by its own position (here: the point it stands over) and altitude, with pitch and bearing. */
class FreeCameraOptions internal constructor(location: Point?, altitude: Double?, pitch: Double?, bearing: Double?) {
    var location = location
        private set
    var altitude = altitude
        private set
    var pitch = pitch
        private set
    var bearing = bearing
        private set

    fun setLocation(location: Point, altitude: Double) {
        this.location = location
        this.altitude = altitude
    }

    fun setLocation(location: Point) {
        this.location = location
    }

    fun setPitchBearing(pitch: Double, bearing: Double) {
        this.pitch = pitch
        this.bearing = bearing
    }
}

class CameraChanged(val cameraState: CameraState, val timestamp: Long)

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

class RenderFrameFinished(val timestamp: Long)

fun interface RenderFrameFinishedCallback {
    fun run(renderFrameFinished: RenderFrameFinished)
}

enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

class ViewAnnotationAnchorConfig private constructor(val anchor: ViewAnnotationAnchor, val offsetX: Double, val offsetY: Double) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.CENTER
        private var offsetX = 0.0
        private var offsetY = 0.0

        fun anchor(anchor: ViewAnnotationAnchor) = apply { this.anchor = anchor }
        fun offsetX(offsetX: Double) = apply { this.offsetX = offsetX }
        fun offsetY(offsetY: Double) = apply { this.offsetY = offsetY }
        fun build() = ViewAnnotationAnchorConfig(anchor, offsetX, offsetY)
    }
}

/** Where a view annotation stands: at a geometry, with its anchors. */
class ViewAnnotationOptions private constructor(
    val annotatedGeometry: com.mapbox.geojson.Geometry?, val allowOverlap: Boolean, val variableAnchors: List<ViewAnnotationAnchorConfig>
) {
    class Builder {
        var annotatedGeometry: com.mapbox.geojson.Geometry? = null
        private var allowOverlap = false
        private var variableAnchors = listOf<ViewAnnotationAnchorConfig>()

        fun allowOverlap(allowOverlap: Boolean) = apply { this.allowOverlap = allowOverlap }
        fun variableAnchors(anchors: List<ViewAnnotationAnchorConfig>) = apply { variableAnchors = anchors }
        fun build() = ViewAnnotationOptions(annotatedGeometry, allowOverlap, variableAnchors)
    }
}

object MapboxLogger {
    @JvmStatic fun logD(tag: String, message: String) { android.util.Log.d(tag, message) }
    @JvmStatic fun logW(tag: String, message: String) { android.util.Log.w(tag, message) }
    @JvmStatic fun logE(tag: String, message: String) { android.util.Log.e(tag, message) }
}
