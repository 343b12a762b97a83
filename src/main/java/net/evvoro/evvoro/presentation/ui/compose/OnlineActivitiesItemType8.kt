/*
 * Gives every row a null content type; the items[index] read still rejects an out-of-range index.
 */
package net.evvoro.evvoro.presentation.ui.compose

import java.util.UUID

// Content type of a feed row; the rows carry none.
class OnlineActivitiesItemType8(
    private val items: List<UUID>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
