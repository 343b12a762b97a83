/*
 * Builds an Android Location from an e_2 value: coordinates first, then optional speed, bearing
 * and altitude, then a timestamp. The previous location passed in matters only when e_2 has no
 * timestamp of its own.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.icu.util.MeasureUnit
import android.location.Location

import app.model.e_2

import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.duration
import net.evvoro.evvoro.presentation.util.DateUtils

fun e_2.newLocation(location: Location?): Location {
    val newLocation = LocationUtils.initLocation(a.toDouble(), b.toDouble()).apply {
        // Speed and bearing are set only when g and the matching field are both non-null.
        g?.let { motion ->
            motion.a?.let { speed = it.toFloat() }
            motion.f?.let { bearing = it.toFloat() }
        }
        c?.let { altitude = it.toDouble() }
    }

    d?.let { timestamp ->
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
