/*
 * Converts one ExerciseRouteLocation into an Android Location with the "Health Connect" provider.
 * The time becomes epoch milliseconds, and altitude and both accuracies are copied in meters only
 * when present; otherwise the Location keeps its defaults.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.location.Location
import net.evvoro.evvoro.data.local.location.LocationUtils
import androidx.health.connect.client.records.ExerciseRoute.Location as ExerciseRouteLocation

fun ExerciseRouteLocation.toAndroidLocation(): Location =
    LocationUtils.initLocation(latitude = latitude, longitude = longitude).apply {
        provider = "Health Connect"
        time = this@toAndroidLocation.time.toEpochMilli()
        this@toAndroidLocation.altitude?.let { this.altitude = it.inMeters }
        horizontalAccuracy?.let { this.accuracy = it.inMeters.toFloat() }
        verticalAccuracy?.let { this.verticalAccuracyMeters = it.inMeters.toFloat() }
    }
