/*
 * Maps a grid index to an item key by passing the FilterDuration at that index in items to key.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import kotlin.jvm.functions.Function1
import net.evvoro.evvoro.presentation.enums.FilterDuration

class TimeFilterItemsKey(
    private val key: (FilterDuration) -> Any?,
    private val items: List<FilterDuration>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = key(items[index])
}
