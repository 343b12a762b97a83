/*
 * Measures a polyline by summing b_2.f over each consecutive pair of points in the given units;
 * the LineString overload delegates to its coordinates.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.util.Log

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

import com.mapbox.turf.TurfMeasurement

import net.evvoro.evvoro.common.extensions.TAG

fun List<Point>.safeLength(units: String): Double {
    try {
        if (isEmpty()) {
            return 0.0
        }
        var start = first()
        var length = 0.0
        for (nextIndex in 1 until size) {
            val next = get(nextIndex)
            length += TurfMeasurement.distance(start, next, units)
            start = next
        }
        return length
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
        return 0.0
    }
}

fun LineString.safeLength(units: String): Double {
    return coordinates().safeLength(units)
}
