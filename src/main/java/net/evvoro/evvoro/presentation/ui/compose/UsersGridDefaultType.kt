/*
 * Content-type function that returns null for any item, so every item reports the same null type.
 */
package net.evvoro.evvoro.presentation.ui.compose

internal object UsersGridDefaultType: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
