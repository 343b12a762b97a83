/*
 * Binds the shared dashboard state definition to the duration widget's class.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

object DurationDashboardGlanceStateDefinition : DashboardGlanceStateDefinition<DurationDashboardGlanceAppWidget>(
    DurationDashboardGlanceAppWidget::class.java
)
