/*
 * Content-type lookup by index: the list read throws for an out-of-range index, and the result is
 * always null.
 */
package net.evvoro.evvoro.presentation.ui.compose

internal class IndexedItemType(
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]; return null
    }
}
