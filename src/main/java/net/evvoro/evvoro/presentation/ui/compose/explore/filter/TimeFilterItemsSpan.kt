/*
 * Turns a span lambda keyed by FilterDuration into the index-based form a lazy grid calls, by
 * looking up each index in items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import net.evvoro.evvoro.presentation.enums.FilterDuration

class TimeFilterItemsSpan(
    private val span: LazyGridItemSpanScope.(FilterDuration) -> GridItemSpan,
    private val items: List<FilterDuration>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The index must lie within items, or the lookup throws.
        return span(
            scope,
            items[index]
        )
    }
}
