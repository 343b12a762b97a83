/*
 * Numbers the intro, edit and end pages of the Pro review flow from 0 to 2.
 */
package net.evvoro.evvoro.presentation.enums

enum class ProReviewPageIndex(val index: Int) {
    INTRO(0),
    EDIT(1),
    END(2)
}
