/*
 * Turns an index into a key by passing the index and the item at that index to key.
 */
package net.evvoro.evvoro.presentation.ui.compose

class UserGridKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
