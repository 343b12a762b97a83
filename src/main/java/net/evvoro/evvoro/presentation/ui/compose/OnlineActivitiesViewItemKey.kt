/*
 * Turns a key function that takes an index and an item into a per-index lazy list key by reading
 * the hike at that index.
 */
package net.evvoro.evvoro.presentation.ui.compose

import net.evvoro.evvoro.data.local.room.entity.Hike

class OnlineActivitiesViewItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: MutableList<Hike>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
