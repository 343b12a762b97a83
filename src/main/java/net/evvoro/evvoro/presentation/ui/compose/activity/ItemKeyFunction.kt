/*
 * Adapts a per-item key function to an index-based one by looking up items[index] first.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

class ItemKeyFunction(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int
    ): Any? = key.invoke(items[index])
}
