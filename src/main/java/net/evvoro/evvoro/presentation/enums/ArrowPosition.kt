/*
 * Lists the four sides on which an arrow can be placed.
 */
package net.evvoro.evvoro.presentation.enums

enum class ArrowPosition {
    Bottom,

    Top,

    Left,

    Right
}
