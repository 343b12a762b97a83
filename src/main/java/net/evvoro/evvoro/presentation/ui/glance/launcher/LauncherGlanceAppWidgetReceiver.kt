/*
 * Hooks LauncherGlanceAppWidget into the platform's app widget broadcasts, handing each update to
 * a new widget instance.
 */
package net.evvoro.evvoro.presentation.ui.glance.launcher

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class LauncherGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = LauncherGlanceAppWidget()

}
