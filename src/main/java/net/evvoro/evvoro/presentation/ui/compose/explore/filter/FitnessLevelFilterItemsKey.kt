/*
 * Maps a grid index to a key by applying the key function to items[index].
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

class FitnessLevelFilterItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
