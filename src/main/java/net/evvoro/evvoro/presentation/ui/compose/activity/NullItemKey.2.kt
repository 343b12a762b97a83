/*
 * A key function that maps every item to null, whatever the item is.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(
        item: Any?
    ): Any? = null
}
