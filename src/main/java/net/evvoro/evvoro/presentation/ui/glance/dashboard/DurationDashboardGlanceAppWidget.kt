/*
 * Defines the duration dashboard widget, which is built on the shared dashboard base with the
 * duration metric and its own state definition. Its reload walks every placed copy and stores
 * fresh state for each one. It then redraws them all in a single pass.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget

class DurationDashboardGlanceAppWidget :
    DashboardGlanceAppWidget<DurationDashboardGlanceAppWidget>(
        DashboardMetric.DURATION,
        DurationDashboardGlanceStateDefinition
    ) {
    companion object {
        suspend fun reload(context: Context) {
            val glanceAppWidget = DurationDashboardGlanceAppWidget()
            val manager = GlanceAppWidgetManager(context)

            // Only the user field changes, and it is taken from PreferencesHelper.user when reload
            // runs. The period and activity type each copy already holds are carried over
            // unchanged.
            manager.getGlanceIds(DurationDashboardGlanceAppWidget::class.java)
                .forEach { glanceId ->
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

            // The state loop has to finish first, or the redraw could show the old user.
            glanceAppWidget.updateAll(context)
        }
    }
}
