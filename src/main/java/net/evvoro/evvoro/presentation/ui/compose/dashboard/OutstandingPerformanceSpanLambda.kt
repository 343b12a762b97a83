/*
 * Turns a span lambda, which takes the grid span scope as its receiver plus an index and a metric,
 * into a plain function of scope and index, so span choices can depend on each metric.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.GridItemSpan

import net.evvoro.evvoro.presentation.enums.DashboardMetric

internal class OutstandingPerformanceSpanLambda(private val span: LazyGridItemSpanScope.(Int, DashboardMetric) -> GridItemSpan,
                                                private val items: List<DashboardMetric>)
    : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope becomes the lambda's receiver, and an index outside items throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan
        = span(scope, index, items[index])
}
