/*
 * clamped bounds longitude to ±180 and latitude to ±90 while keeping altitude, and
 * requiredAltitude substitutes 0.0 for a missing altitude.
 */
package net.evvoro.evvoro.domain.logic.extension

import com.mapbox.geojson.Point

val Point.clamped: Point
    get() =
        Point.fromLngLat(
            longitude().coerceIn(-180.0, 180.0),
            latitude().coerceIn(-90.0, 90.0),
            this.altitude(),
        )

val Point.requiredAltitude: Double
    get() =
        if (hasAltitude()) {
            altitude()
        } else {
            0.0
        }
