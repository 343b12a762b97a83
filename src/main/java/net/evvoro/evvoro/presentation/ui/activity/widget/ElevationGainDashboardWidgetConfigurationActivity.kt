/*
 * Runs the configuration screen for the elevation-gain dashboard widget. Stored widget preferences
 * are streamed into a view model, which the navigation host view edits; its callback writes the
 * model's state back through the widget's state definition, redraws the widget and finishes.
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
import kotlinx.coroutines.launch
import net.evvoro.evvoro.presentation.ui.compose.widget.DashboardWidgetConfigurationNavHostView
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ElevationGainDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

class ElevationGainDashboardWidgetConfigurationActivity : WidgetConfigurationActivity() {

    @Composable
    override fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    ) {
        val widget = ElevationGainDashboardGlanceAppWidget()
        val scope = rememberCoroutineScope()
        // remember keeps one view model across recompositions, so loaded values and user edits
        // survive redraws.
        val model = remember { DashboardWidgetViewModel() }
        // Load the widget's stored state into the view model
        LaunchedEffect(Unit) {
            // Collection starts once and keeps running, so later store changes also overwrite
            // period and activity type.
            widget.stateDefinition.getDataStore(context, "").data.collect { preference ->
                model.period = preference.period
                model.activityType = preference.activityType
            }
        }
        // Save the chosen state, refresh the widget and finish the configuration
        val onClick: () -> Unit = {
            scope.launch {
                // appWidgetID comes from the base activity.
                val glanceId =
                    GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetID)
                updateAppWidgetState(context, widget.stateDefinition, glanceId) {
                    model.getDashboardAppWidgetState()
                }
                // Updating after the state write makes the widget redraw with the new state;
                // done() runs only after both finish.
                widget.update(context, glanceId)
                done()
            }
        }
        DashboardWidgetConfigurationNavHostView(paddingValues, navController, appWidgetInfo, model, onClick)
    }
}
