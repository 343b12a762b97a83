/*
 * Content-type function for a lazy list; reading items[index] makes a bad index throw before null
 * is returned.
 */
package net.evvoro.evvoro.presentation.ui.compose

import java.util.UUID

// Content type of a feed row; the rows carry none.
class OnlineActivitiesItemType5(
    private val items: List<UUID>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
