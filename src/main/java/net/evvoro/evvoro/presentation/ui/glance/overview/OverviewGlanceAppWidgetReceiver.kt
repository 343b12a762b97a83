/*
 * Hands the system's widget broadcasts for the overview widget to one OverviewGlanceAppWidget,
 * created together with this receiver.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Overrides [glanceAppWidget] to get the [OverviewGlanceAppWidget].
 */
class OverviewGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {

  override val glanceAppWidget: GlanceAppWidget = OverviewGlanceAppWidget()
}
