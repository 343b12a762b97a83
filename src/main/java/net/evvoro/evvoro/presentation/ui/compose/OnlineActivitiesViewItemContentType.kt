/*
 * Content type lookup for the lazy list; reading items[index] still throws if the index is out of
 * range.
 */
package net.evvoro.evvoro.presentation.ui.compose

import net.evvoro.evvoro.data.local.room.entity.Hike

class OnlineActivitiesViewItemContentType(
    private val items: MutableList<Hike>,
) : (Int) -> Any? {
    // Items share no content type; the item is only read.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
