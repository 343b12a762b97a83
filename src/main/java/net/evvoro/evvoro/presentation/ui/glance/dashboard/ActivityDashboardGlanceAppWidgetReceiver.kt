/*
 * Connects the activities dashboard widget to Android's widget broadcasts by giving Glance an
 * instance of it.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ActivityDashboardGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ActivityDashboardGlanceAppWidget()
}
