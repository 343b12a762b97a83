/*
 * Turns a key function that takes an index and a hike into one that takes only an index, by
 * looking the hike up in items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import net.evvoro.evvoro.data.local.room.entity.Hike

class HikeIndexedKey(private val key: (index: Int, item: Hike) -> Any,
                     private val items: List<Hike>)
    : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
