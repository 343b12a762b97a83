/*
 * Gives the activities widget its own dashboard state store, with a file named after that class.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

object ActivityDashboardGlanceStateDefinition :
    DashboardGlanceStateDefinition<ActivityDashboardGlanceAppWidget>(ActivityDashboardGlanceAppWidget::class.java)
