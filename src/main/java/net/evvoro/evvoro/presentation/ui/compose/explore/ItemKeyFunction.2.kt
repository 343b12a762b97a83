/*
 * Turns an item key function into an index-based one by reading items at that index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

class ItemKeyFunction(private val key: (item: Any) -> Any,
                      private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
