/*
 * Turns an (index, UUID) key lambda into the index-only key function a lazy list takes.
 */
package net.evvoro.evvoro.presentation.ui.compose

import java.util.UUID

class OnlineActivitiesItemKey7(
    private val key: (index: Int, item: UUID) -> Any,
    private val items: List<UUID>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
