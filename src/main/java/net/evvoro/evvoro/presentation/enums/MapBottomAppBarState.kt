/*
 * Bottom bar modes on the map screen, with explicit integer values independent of ordinal.
 */
package net.evvoro.evvoro.presentation.enums

enum class MapBottomAppBarState(val value: Int) {
    HIKE(0),
    RECORD(1),
}
