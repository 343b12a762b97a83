/*
 * Turns a per-type grid span function into the index-based form a lazy grid's span callback takes.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import net.evvoro.evvoro.domain.enums.ActivityType

internal class ActivityTypeItemSpan(
    private val span: (LazyGridItemSpanScope, ActivityType) -> GridItemSpan,
    private val items: List<ActivityType>,
) : kotlin.jvm.functions.Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * The scope is passed through unchanged, and only the item is looked up, so an index outside
     * items throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
