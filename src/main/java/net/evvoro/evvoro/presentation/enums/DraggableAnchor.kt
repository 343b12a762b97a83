/*
 * Anchor states whose ints run from HIDDEN 0 to EXPANDED 2.
 */
package net.evvoro.evvoro.presentation.enums

enum class DraggableAnchor(val value: Int) {
    EXPANDED(2),
    COLLAPSED(1),
    HIDDEN(0)
}
