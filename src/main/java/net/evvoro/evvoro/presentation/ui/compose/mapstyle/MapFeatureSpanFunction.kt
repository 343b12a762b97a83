/*
 * Turns a per-feature span lambda into the index-based span function a lazy grid calls, passing
 * the grid's span scope through unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import net.evvoro.evvoro.presentation.enums.MapFeature

internal class MapFeatureSpanFunction(private val span: (LazyGridItemSpanScope, MapFeature) -> GridItemSpan, private val items: List<MapFeature>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Forwarding the scope lets span read the grid's line widths.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
