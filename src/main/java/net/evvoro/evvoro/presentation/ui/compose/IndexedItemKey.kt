/*
 * Adapts a key function that takes an index and an item into one that takes only the index,
 * looking the item up in items.
 */
package net.evvoro.evvoro.presentation.ui.compose

internal class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
