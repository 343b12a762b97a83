/*
 * Declares a single back-press callback that returns a Boolean to whoever dispatches the press.
 */
package net.evvoro.evvoro.presentation.ui.interfaces

interface BackPressedDispatcher {
    fun onBackPressed(): Boolean
}
