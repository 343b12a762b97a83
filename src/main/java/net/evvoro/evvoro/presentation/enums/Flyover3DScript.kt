/*
 * Names the three stages of a 3D flyover script.
 */
package net.evvoro.evvoro.presentation.enums

enum class Flyover3DScript {
    FLY_IN_AND_ROTATE,
    ANIMATE_PATH,
    ENDING
}
