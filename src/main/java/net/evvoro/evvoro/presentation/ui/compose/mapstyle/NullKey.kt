/*
 * Key function that returns null for every item it is given.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

object NullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
