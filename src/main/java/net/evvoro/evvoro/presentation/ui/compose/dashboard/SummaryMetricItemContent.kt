/*
 * Builds the grid cell for a dashboard metric. The item at the index is cast to a metric, and a
 * padding-free text button hosts the metric tile, with a remembered click action built from the
 * push callback, view model, metric and period.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

private class SummaryMetricItemContent(
    private val items: List<Any>,
    private val pushFragment: (DashboardMetric) -> Any,
    private val activitiesViewModel: ActivitiesViewModel,
    private val period: DashboardPeriod
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every index given to this object must hold a DashboardMetric, or the cast throws.
        val metric = items[index] as DashboardMetric
        TextButton(
            onClick = remember(pushFragment, activitiesViewModel, metric, period) {
                SummaryMetricClickAction(
                    pushFragment,
                    activitiesViewModel,
                    metric,
                    period
                )
            },
            contentPadding = PaddingValues(),
            content = MetricTextButtonContent(metric, activitiesViewModel, period)
        )
    }
}
