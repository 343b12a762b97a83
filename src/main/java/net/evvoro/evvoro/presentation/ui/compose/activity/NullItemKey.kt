/*
 * Function object that returns null for every argument, whatever its value.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
