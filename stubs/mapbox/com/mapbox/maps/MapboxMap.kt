// Stand-in for the Mapbox Maps SDK v11: the map's camera (Web Mercator maths for fitting and projecting), its style and their events; nothing draws a map, and a "frame" counts as finished after each camera change.
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * Keeps the camera as plain fields and projects points with flat Web Mercator maths on a 512-pixel
 * world tile, using that size when the view has no width or height yet. setCamera tells camera
 * listeners at once. It then posts at most one pending frame-finished event to the main looper,
 * and only while a frame listener exists.
 */
class MapboxMap(private val view: View?) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0
    private var pitch = 0.0
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var altitude: Double? = null
    private val cameraCallbacks = mutableListOf<CameraChangedCallback>()
    private val frameCallbacks = mutableListOf<RenderFrameFinishedCallback>()
    private val handler = Handler(Looper.getMainLooper())
    private var framePending = false

    var style: Style? = null
        private set

    val styleURI get() = style?.styleURI

    val cameraState get() = CameraState(center, padding, zoom, bearing, pitch)

    val freeCameraOptions get() = FreeCameraOptions(center, altitude, pitch, bearing)

    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it; altitude = null }
        options.zoom?.let { zoom = it; altitude = null }
        options.bearing?.let { bearing = it }
        options.pitch?.let { pitch = it }
        options.padding?.let { padding = it }
        changed()
    }

    fun setCamera(options: FreeCameraOptions) {
        options.location?.let { center = Point.fromLngLat(it.longitude(), it.latitude()) }
        options.altitude?.let { altitude = it }
        options.pitch?.let { pitch = it }
        options.bearing?.let { bearing = it }
        changed()
    }

    private fun changed() {
        val event = CameraChanged(cameraState, System.currentTimeMillis())
        cameraCallbacks.toList().forEach { it.run(event) }
        frame()
    }

    private fun frame() {
        if (!framePending && frameCallbacks.isNotEmpty()) {
            framePending = true
            handler.post {
                framePending = false
                val frame = RenderFrameFinished(System.currentTimeMillis())
                frameCallbacks.toList().forEach { it.run(frame) }
            }
        }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable {
        cameraCallbacks += callback
        return Cancelable { cameraCallbacks -= callback }
    }

    fun subscribeRenderFrameFinished(callback: RenderFrameFinishedCallback): Cancelable {
        frameCallbacks += callback
        frame()
        return Cancelable { frameCallbacks -= callback }
    }

    private fun width() = view?.width?.takeIf { it > 0 }?.toDouble() ?: TILE

    private fun height() = view?.height?.takeIf { it > 0 }?.toDouble() ?: TILE

    /** Screen position of a point, seen straight from above (bearing and pitch are not applied). */
    fun pixelForCoordinate(point: Point): ScreenCoordinate {
        val scale = 2.0.pow(zoom)
        return ScreenCoordinate(
            width() / 2 + (x(point.longitude()) - x(center.longitude())) * scale,
            height() / 2 + (y(point.latitude()) - y(center.latitude())) * scale
        )
    }

    /** The map point at a screen position (inverse of pixelForCoordinate). */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = 2.0.pow(zoom)
        return Point.fromLngLat(
            lon(x(center.longitude()) + (pixel.x - width() / 2) / scale),
            lat(y(center.latitude()) + (pixel.y - height() / 2) / scale)
        )
    }

    /** The camera that shows all coordinates inside the view less the padding. */
    fun cameraForCoordinates(
        coordinates: List<Point>, camera: CameraOptions, coordinatesPadding: EdgeInsets?, maxZoom: Double?, offset: ScreenCoordinate?
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera
        val xs = coordinates.map { x(it.longitude()) }
        val ys = coordinates.map { y(it.latitude()) }
        val p = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        // The offset argument is not used, and bearing and pitch are left out of the fit, unlike
        // the SDK, which applies them.
        val fit = min((width() - p.left - p.right) / (xs.max() - xs.min()), (height() - p.top - p.bottom) / (ys.max() - ys.min()))
        return camera.toBuilder()
            .center(Point.fromLngLat(lon((xs.max() + xs.min()) / 2), lat((ys.max() + ys.min()) / 2)))
            .zoom(log2(fit).coerceIn(0.0, maxZoom ?: 22.0))
            .build()
    }

    /**
     * The callback runs at once here, unlike the SDK, which loads styles asynchronously; loading
     * the URI already in use keeps the same Style object.
     */
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        if (this.style?.styleURI != style) this.style = Style(style)
        onStyleLoaded?.onStyleLoaded(this.style!!)
    }

    /** Calls back with the style once one is loaded. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        // With no style yet, the callback is dropped here, whereas the SDK calls it once a style
        // has loaded.
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    fun addImage(imageId: String, bitmap: Bitmap) = style?.addImage(imageId, bitmap)

    fun setStyleTerrainProperty(property: String, value: Value) = style?.setStyleTerrainProperty(property, value)

    private companion object {
        const val TILE = 512.0

        fun x(lon: Double) = (lon + 180) / 360 * TILE

        fun y(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2 * TILE

        fun lon(x: Double) = x / TILE * 360 - 180

        fun lat(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / TILE))) - PI / 2)
    }
}
