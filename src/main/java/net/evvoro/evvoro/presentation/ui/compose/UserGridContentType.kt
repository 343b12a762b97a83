/*
 * Maps an index to the content type that contentType gives for the item at that index.
 */
package net.evvoro.evvoro.presentation.ui.compose

class UserGridContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
