/*
 * Four sides, Start, Top, End and Bottom, for placing an icon.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

enum class IconPosition {
    Start, Top, End, Bottom
}
