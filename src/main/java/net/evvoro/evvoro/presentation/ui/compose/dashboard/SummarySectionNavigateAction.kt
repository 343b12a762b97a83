/*
 * Click action that pushes the metric detail fragment for one metric. It passes along the
 * activities view model and a fresh period of the same kind as the current one.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.fragment.app.Fragment

import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardMetricFragment
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

internal class SummarySectionNavigateAction(
    private val pushFragment: (Fragment) -> Unit,
    private val activitiesViewModel: ActivitiesViewModel,
    private val metric: DashboardMetric,
    private val period: DashboardPeriod
) : () -> Unit {
    override fun invoke() {
        pushFragment(DashboardMetricFragment.newInstance(
            activitiesViewModel = activitiesViewModel,
            metric = metric, period = when (period) {
                is DashboardPeriod.Year -> DashboardPeriod.Year(false)
                is DashboardPeriod.Month -> DashboardPeriod.Month(false)
                is DashboardPeriod.WholeTime -> DashboardPeriod.WholeTime
            }))
    }
}
