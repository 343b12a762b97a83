/*
 * Defines the dashboard widget for the activities metric and a reload routine for it. reload finds
 * every placed instance of this widget and hands each one's state to a lambda that keeps its
 * period and activity type but takes the user from PreferencesHelper. It then redraws all
 * instances.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import androidx.glance.appwidget.state.updateAppWidgetState
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget

class ActivityDashboardGlanceAppWidget : DashboardGlanceAppWidget<ActivityDashboardGlanceAppWidget>(
    metric = DashboardMetric.ACTIVITIES,
    glaceStateDefinition = ActivityDashboardGlanceStateDefinition,
) {

    companion object {
        suspend fun reload(context: Context) {
            val angleAppWidget = GlanceAppWidgetManager(context)
            val hoursAppWidget = ActivityDashboardGlanceAppWidget()
            // Only ids of this exact widget class are returned; with none placed the loop is
            // skipped and updateAll still runs.
            val ids = angleAppWidget.getGlanceIds(ActivityDashboardGlanceAppWidget::class.java)
            for (id in ids) {
                // Refresh each widget's stored state with the current user
                updateAppWidgetState(context, hoursAppWidget.stateDefinition, id) {
                    DashboardGlanceStateDefinition.DashboardAppWidgetState(
                        period = it.period,
                        activityType = it.activityType,
                        user = PreferencesHelper.user
                    )
                }
            }
            hoursAppWidget.updateAll(context)
        }
    }
}
