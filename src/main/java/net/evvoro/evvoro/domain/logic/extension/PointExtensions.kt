/*
 * Builds an Android Location from a GPX point: coordinates first, then optional speed, bearing
 * and altitude, then a timestamp. The previous location passed in matters only when the point has no
 * timestamp of its own.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.icu.util.MeasureUnit
import android.location.Location

import gpx.WayPointPayload

import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.duration
import net.evvoro.evvoro.presentation.util.DateUtils

fun WayPointPayload.newLocation(location: Location?): Location {
    val newLocation = LocationUtils.initLocation(latitude.toDouble(), longitude.toDouble()).apply {
        // Speed and bearing are set only when extensions and the matching field are both non-null.
        extensions?.let { motion ->
            motion.speed?.let { speed = it.toFloat() }
            motion.course?.let { bearing = it.toFloat() }
        }
        elevation?.let { altitude = it }
    }

    time?.let { timestamp ->
        newLocation.time = timestamp.millis
    } ?: run {
        location?.let { last ->
            // No timestamp: derive it from the previous location plus the travel duration
            newLocation.time = last.time + newLocation.duration(last).converted(
                MeasureUnit.MILLISECOND
            ).number.toLong()
        } ?: run {
            // With neither a timestamp nor a previous location, the current time is used.
            newLocation.time = DateUtils.now()
        }
    }
    return newLocation
}
