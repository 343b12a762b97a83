/*
 * Adapts a span function that takes a grid item into one that takes only an index, by reading the
 * item at that index from items.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class UserGridSpan(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return scope.span(items[index])
    }
}
