/*
 * Binds the shared dashboard state definition to the distance widget's class.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

object DistanceDashboardGlanceStateDefinition : DashboardGlanceStateDefinition<DistanceDashboardGlanceAppWidget>(
    DistanceDashboardGlanceAppWidget::class.java
)
