/*
 * Bundles the fly-in, path animation and ending settings, each with its defaults.
 */
package net.evvoro.evvoro.presentation.model

data class Flyover3DOptions(
    val flyInAndRotate: FlyInAndRotate = FlyInAndRotate(),
    val animatePath: AnimatePath = AnimatePath(),
    val ending: Ending = Ending()
)
