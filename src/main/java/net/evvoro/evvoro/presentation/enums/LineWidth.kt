/*
 * Fixed stroke widths for tracks and lines drawn on the map.
 */
package net.evvoro.evvoro.presentation.enums

enum class LineWidth(val width: Double) {
    TRACK_MEDIUM(4.0),
    LINE_MEDIUM(10.0)
}
