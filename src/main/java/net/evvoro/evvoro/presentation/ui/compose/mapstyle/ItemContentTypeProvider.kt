/*
 * Turns a per-item content type function into a per-index one by looking up items[index].
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

class ItemContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
