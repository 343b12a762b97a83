/*
 * Resolves a grid key by applying the key function to the list item at the given index.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

private class SummaryItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
