/*
 * Content-type function that always returns null, so all items share one content type.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import net.evvoro.evvoro.presentation.enums.DashboardMetric

internal class OutstandingPerformanceContentTypeLambda(private val items: List<DashboardMetric>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here.
        items[index]
        // Items carry no content type
        return null
    }
}
