/*
 * Adapts a per-item span function to a per-index lookup by resolving the index in the captured
 * list. The parameter shadows the property, hence this.span.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class SummaryItemSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(span: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return this.span(span, items[index])
    }
}
