/*
 * Works the same way as OnlineActivitiesViewItemKey: it looks up the hike at the index and passes
 * the index and hike to the key function.
 */
package net.evvoro.evvoro.presentation.ui.compose

import net.evvoro.evvoro.data.local.room.entity.Hike

class OnlineActivitiesViewItemKeyFallback(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: MutableList<Hike>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
