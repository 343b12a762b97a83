/*
 * Turns a per-item key function into a per-index one by looking the item up in items.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

class ItemKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
