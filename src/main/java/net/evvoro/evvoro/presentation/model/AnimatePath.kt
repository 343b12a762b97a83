/*
 * Tuning for a path animation: travel speed in meters per second, bearing speed, a 15-second
 * minimum duration and 2 seconds per waypoint, with durations in nanoseconds.
 */
package net.evvoro.evvoro.presentation.model

import java.util.concurrent.TimeUnit

data class AnimatePath(
    val meterPerSec: Double = 2000.0,
    val minDurationNanos: Long = TimeUnit.SECONDS.toNanos(15),

    val bearingSpeed: Double = 25.0,

    val waypointDurationNanos: Long = TimeUnit.SECONDS.toNanos(2)
)
