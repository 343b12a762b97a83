/*
 * Maps every index of the hike list to a null content type, so all hikes share one type.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import net.evvoro.evvoro.data.local.room.entity.Hike

class HikeIndexedContentType(private val items: List<Hike>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
