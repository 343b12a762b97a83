/*
 * Resolves a content type for an index by applying the item-based function to that list entry.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

private class SummaryItemContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
