/*
 * Turns a per-item content type function into an index-based one through items[index].
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

class RegionFilterItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
