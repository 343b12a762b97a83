/*
 * Runs the configuration screen for the overview Glance widget: a view model is filled from the
 * widget's stored state, the navigation view edits it, and a callback writes it back. The read
 * keeps collecting while composed, so later store changes overwrite the model's period and
 * activity type.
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
import net.evvoro.evvoro.presentation.ui.glance.overview.OverviewGlanceAppWidget
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

class OverviewWidgetConfigurationActivity : WidgetConfigurationActivity() {
    @Composable
    override fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    ) {
        val widget = OverviewGlanceAppWidget()
        val scope = rememberCoroutineScope()
        // remember keeps one view model across recompositions, so edits survive reruns.
        val model = remember { DashboardWidgetViewModel() }
        // Keyed on Unit, this starts once and is cancelled when the composition leaves.
        LaunchedEffect(Unit) {
            widget.stateDefinition.getDataStore(context, "").data.collect {
                model.period = it.period
                model.activityType = it.activityType
            }
        }
        // Stores the chosen state into the widget, refreshes it and finishes the configuration
        val launchUpdate: () -> Unit = remember(scope, context, this, widget, model) {
            {
                scope.launch {
                    val manager = GlanceAppWidgetManager(context)
                    val id = manager.getGlanceIdBy(appWidgetID)
                    // The lambda ignores the current state and returns the model's whole state,
                    // replacing every field.
                    updateAppWidgetState(context, widget.stateDefinition, id) {
                        model.getOverviewAppWidgetState()
                    }
                    // Refresh follows the write so the widget redraws from the new state; done
                    // runs only after both.
                    widget.update(context, id)
                    done()
                }
            }
        }
        DashboardWidgetConfigurationNavHostView(paddingValues, navController,
            appWidgetInfo, model, launchUpdate)
    }
}
