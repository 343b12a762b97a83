/*
 * Runs the configuration screen for the distance dashboard widget. The composable loads the
 * widget's saved state into a DashboardWidgetViewModel and shows
 * DashboardWidgetConfigurationNavHostView bound to that model. When the nav host calls its
 * trailing lambda, a coroutine writes the model's state back for this widget's Glance id,
 * refreshes the widget and calls done().
 */
package net.evvoro.evvoro.presentation.ui.activity.widget

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.presentation.ui.compose.widget.DashboardWidgetConfigurationNavHostView
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DistanceDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

class DistanceDashboardWidgetConfigurationActivity: WidgetConfigurationActivity() {
    @Composable
    override fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    ) {
        val widget = DistanceDashboardGlanceAppWidget()
        val scope = rememberCoroutineScope()
        // remember keeps a single view model across recompositions, so the state collector and the
        // nav host read and write the same object.
        val model = remember { DashboardWidgetViewModel() }
        // Mirror the stored widget state into the view model
        LaunchedEffect(Unit) {
            // The Unit key starts this collector once, when the composable enters composition.
            // Each time the stored data emits, its period and activityType overwrite the model's
            // values.
            widget
                .stateDefinition
                .getDataStore(context, "")
                .data
                .collect {
                    model.period = it.period
                    model.activityType = it.activityType
                }
        }

        DashboardWidgetConfigurationNavHostView(
            contentPadding = paddingValues,
            navController = navController,
            appWidgetProviderInfo = appWidgetInfo,
            dashboardWidgetViewModel = model
        ) {
            // This runs in the scope from rememberCoroutineScope, so the save is cancelled if this
            // composable leaves composition.
            launchInitialization(
                scope = scope,
                context = context,
                activity = this@DistanceDashboardWidgetConfigurationActivity,
                widget = widget,
                model = model
            )
        }
    }

    // Stores the chosen state for this widget, refreshes it and finishes the configuration
    private fun launchInitialization(
        scope: CoroutineScope,
        context: Context,
        activity: DistanceDashboardWidgetConfigurationActivity,
        widget: DistanceDashboardGlanceAppWidget,
        model: DashboardWidgetViewModel
    ) {
        scope.launch {
            // The Glance id comes from the activity's appWidgetID, so that value must already be
            // set when the lambda fires.
            val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(activity.appWidgetID)
            updateAppWidgetState(context, widget.stateDefinition, glanceId) { model.getDashboardAppWidgetState() }
            // The update comes after the state write so the widget renders the new values. done()
            // is called only after both suspend calls return.
            widget.update(context, glanceId)
            activity.done()
        }
    }
}
