/*
 * Mutable position and size, with float coordinates and integer dimensions, all defaulting to
 * zero.
 */
package net.evvoro.evvoro.data.remote.dto

data class Frame(
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Int = 0,
    var height: Int = 0
)
