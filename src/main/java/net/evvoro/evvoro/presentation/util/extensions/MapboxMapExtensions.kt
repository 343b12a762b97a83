/*
 * Camera helpers for a Mapbox map: one frames a list of points, the other reads the camera
 * altitude. The altitude comes from the free camera when it has one, and is otherwise derived from
 * the current center.
 */
package net.evvoro.evvoro.presentation.util.extensions

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import net.evvoro.evvoro.domain.logic.extension.requiredAltitude

fun MapboxMap.fitBounds(
    coordinates: List<Point>,
    cameraOptions: CameraOptions = CameraOptions.Builder().build(),
    insets: EdgeInsets? = null,
) {
    // The camera is computed to fit every point with the given padding and applied at once; the
    // two trailing arguments are left null.
    setCamera(cameraForCoordinates(coordinates, cameraOptions, insets, null, null))
}

/**
 * Gets the current altitude of the camera.
 *
 * Returns the altitude of [freeCameraOptions] when it is set; otherwise the altitude
 * required for the center of the camera state.
 */
fun MapboxMap.getCameraAltitude(): Double {
    val freeCameraAltitude = freeCameraOptions.altitude

    // A null here means the free camera has no altitude.
    if (freeCameraAltitude != null) {
        return freeCameraAltitude
    }

    return cameraState.center.requiredAltitude
}
