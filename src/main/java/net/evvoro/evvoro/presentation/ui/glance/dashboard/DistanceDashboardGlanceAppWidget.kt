/*
 * Defines the distance dashboard widget and a reload routine that refreshes every placed copy. The
 * widget hands the distance metric and its own state definition to the shared dashboard base.
 * Reload rewrites each copy's stored state before asking Glance to redraw.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget

class DistanceDashboardGlanceAppWidget :
    DashboardGlanceAppWidget<DistanceDashboardGlanceAppWidget>(
        DashboardMetric.DISTANCE,
        DistanceDashboardGlanceStateDefinition
    ) {
    companion object {
        suspend fun reload(context: Context) {
            val glanceAppWidget = DistanceDashboardGlanceAppWidget()
            val manager = GlanceAppWidgetManager(context)

            // Each copy keeps its chosen period and activity type, and only the user field is
            // replaced with the current PreferencesHelper.user. If no copies are placed, the loop
            // does nothing.
            manager.getGlanceIds(DistanceDashboardGlanceAppWidget::class.java).forEach { glanceId ->
                updateAppWidgetState(
                    context = context,
                    definition = glanceAppWidget.stateDefinition,
                    glanceId = glanceId
                ) { current ->
                    DashboardGlanceStateDefinition.DashboardAppWidgetState(
                        period = current.period,
                        activityType = current.activityType,
                        PreferencesHelper.user
                    )
                }
            }

            // This runs after all state writes, so the redraw reads the new user.
            glanceAppWidget.updateAll(context)
        }
    }
}
