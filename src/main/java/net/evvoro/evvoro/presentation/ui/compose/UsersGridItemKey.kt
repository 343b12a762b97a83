/*
 * Turns a key function over items into one over indexes by reading items[index] first.
 */
package net.evvoro.evvoro.presentation.ui.compose

internal class UsersGridItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
