/*
 * Turns an item content-type function into an index-based one by reading items at that index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

class ItemContentTypeFunction(private val contentType: (item: Any) -> Any?,
                              private val items: List<Any>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
