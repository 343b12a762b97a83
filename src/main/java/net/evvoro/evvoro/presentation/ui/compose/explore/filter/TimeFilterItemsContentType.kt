/*
 * Maps a grid index to a content type by passing the FilterDuration at that index in items to
 * contentType.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import kotlin.jvm.functions.Function1
import net.evvoro.evvoro.presentation.enums.FilterDuration

class TimeFilterItemsContentType(
    private val contentType: (FilterDuration) -> Any?,
    private val items: List<FilterDuration>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
