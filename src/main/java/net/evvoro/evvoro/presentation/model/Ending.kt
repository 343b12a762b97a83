/*
 * Settings for the final flyover step: 3000 ms by default, ending at FLYOVER_3D's default pitch.
 */
package net.evvoro.evvoro.presentation.model

import java.util.concurrent.TimeUnit

import net.evvoro.evvoro.presentation.enums.MapboxControls

data class Ending(
    val durationMillis: Long = TimeUnit.SECONDS.toMillis(3),
    val targetPitch: Double = MapboxControls.FLYOVER_3D.defaultPitch,
)
