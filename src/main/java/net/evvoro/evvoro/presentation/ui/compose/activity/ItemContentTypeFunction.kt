/*
 * Turns a per-item content-type function into an index lookup; an index outside items throws
 * IndexOutOfBoundsException.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

class ItemContentTypeFunction(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int
    ): Any? = contentType.invoke(items[index])
}
