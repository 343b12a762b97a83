/*
 * Turns a key function of index and metric into a function of index alone by looking up
 * items[index].
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import net.evvoro.evvoro.presentation.enums.DashboardMetric

internal class OutstandingPerformanceKeyLambda(private val key: (Int, DashboardMetric) -> Any,
                                               private val items: List<DashboardMetric>)
    : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
