/*
 * Settings for the opening fly-in: duration is in nanoseconds (3 s is 3,000,000,000 ns), unlike
 * Ending's milliseconds, and it targets MAP_3D's default pitch.
 */
package net.evvoro.evvoro.presentation.model

import java.util.concurrent.TimeUnit

import net.evvoro.evvoro.presentation.enums.MapboxControls

data class FlyInAndRotate(
    val durationNanos: Long = TimeUnit.SECONDS.toNanos(3),
    val targetPitch: Double = MapboxControls.MAP_3D.defaultPitch,
    val targetAltitudeMaxRatioOfFitBoundsAltitude: Double = 0.35,
    val targetAltitudeRatioOfMaxAltitude: Double = 1.5,
    val targetAltitudeMultiplierRatio: Double = 8.0
)
