/*
 * Builds the settings screen for the duration dashboard widget. On entry it reads the widget's
 * stored preferences into a DashboardWidgetViewModel and passes that model to a shared navigation
 * view. When the view's callback fires, it writes the model's state back to the widget, redraws
 * the widget and calls done().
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
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DurationDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

class DurationDashboardWidgetConfigurationActivity : WidgetConfigurationActivity() {
    @Composable
    override fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    ) {
        val glanceAppWidget = DurationDashboardGlanceAppWidget()
        val coroutineScope = rememberCoroutineScope()
        // remember keeps one view model across recompositions, so choices made in the navigation
        // view survive redraws.
        val viewModel = remember { DashboardWidgetViewModel() }

        // Load the widget's stored settings into the view model
        LaunchedEffect(Unit) {
            val dataStore = glanceAppWidget.stateDefinition.getDataStore(context, "")
            // collect keeps running while the effect is active, so each later change to the stored
            // preferences overwrites period and activityType again.
            dataStore.data.collect { prefs ->
                viewModel.period = prefs.period
                viewModel.activityType = prefs.activityType
            }
        }

        DashboardWidgetConfigurationNavHostView(
            paddingValues,
            navController,
            appWidgetInfo,
            viewModel,
            {
                // Save the chosen settings, refresh the widget and finish
                coroutineScope.launch {
                    // The Glance id is looked up from appWidgetID before any state can be written.
                    val glanceId = GlanceAppWidgetManager(context)
                        .getGlanceIdBy(appWidgetID)
                    updateAppWidgetState(context, glanceAppWidget.stateDefinition, glanceId) {
                        viewModel.getDashboardAppWidgetState()
                    }
                    // update runs only after the state write has finished, so the widget redraws
                    // with the new settings; done() is reached only after both suspend calls
                    // return.
                    glanceAppWidget.update(context, glanceId)
                    done()
                }
            }
        )
    }
}
