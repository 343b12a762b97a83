/*
 * Deletion navigation step that just runs the supplied pop callback to leave the screen.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

internal fun activityDeletePopFragment(popFragment: () -> Unit) {
    popFragment()
}
