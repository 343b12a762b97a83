/*
 * Connects the elevation-gain dashboard widget to system widget broadcasts, which Glance hands to
 * the single widget instance held here.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ElevationGainDashboardGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ElevationGainDashboardGlanceAppWidget()
}
