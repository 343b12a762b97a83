/*
 * Connects the distance dashboard widget to the platform, so Glance can route widget broadcasts to
 * it.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DistanceDashboardGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = DistanceDashboardGlanceAppWidget()
}
