/*
 * Binds the shared dashboard widget base to the elevation gain metric and its own state
 * definition. It also adds a reload that writes the current user into each placed instance's
 * stored state, keeping that instance's period and activity type, then redraws every instance.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget

class ElevationGainDashboardGlanceAppWidget :
    DashboardGlanceAppWidget<ElevationGainDashboardGlanceAppWidget>(
        DashboardMetric.ELEVATION_GAIN,
        ElevationGainDashboardGlanceStateDefinition
    ) {

    companion object {
        suspend fun reload(context: Context) {
            val manager = GlanceAppWidgetManager(context)
            // A fresh instance is needed only to reach the state definition and updateAll.
            val widget = ElevationGainDashboardGlanceAppWidget()
            val ids = manager.getGlanceIds(ElevationGainDashboardGlanceAppWidget::class.java)

            // Refresh the stored user in every placed widget's state, keeping period and activity type
            ids.forEach { id ->
                updateAppWidgetState(context, widget.stateDefinition, id) { state ->
                    DashboardGlanceStateDefinition.DashboardAppWidgetState(
                        state.period,
                        state.activityType,
                        PreferencesHelper.getUser()
                    )
                }
            }

            // Runs after every state write so each redraw reads the new user.
            widget.updateAll(context)
        }
    }
}
