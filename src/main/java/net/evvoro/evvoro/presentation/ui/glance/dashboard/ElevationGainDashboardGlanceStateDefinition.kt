/*
 * Ties the shared dashboard state definition to the elevation-gain widget class.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

object ElevationGainDashboardGlanceStateDefinition :
    DashboardGlanceStateDefinition<ElevationGainDashboardGlanceAppWidget>(ElevationGainDashboardGlanceAppWidget::class.java)
