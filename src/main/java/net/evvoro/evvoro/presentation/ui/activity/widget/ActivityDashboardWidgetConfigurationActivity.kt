/*
 * Builds the configuration screen for the activity dashboard widget. It reads the widget's stored
 * period and activity type from the Glance state store into a view model, and passes that model to
 * the navigation view where the user edits it. On completion it writes the model's state back
 * under this widget's Glance id, redraws the widget and closes through done().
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
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ActivityDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

class ActivityDashboardWidgetConfigurationActivity : WidgetConfigurationActivity() {

    @Composable
    override fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    ) {
        val widget = ActivityDashboardGlanceAppWidget()
        val scope = rememberCoroutineScope()
        // Remembered so the user's edits survive recomposition, since a fresh model on each pass
        // would drop them.
        val model = remember {
            DashboardWidgetViewModel()
        }
        // Keyed on Unit, so collection starts once when the screen enters composition and keeps
        // copying each stored value into the model while the screen is shown.
        LaunchedEffect(Unit) {
            widget.stateDefinition.getDataStore(context, "")
                .data.collect {
                    model.period = it.period
                    model.activityType = it.activityType
                }
        }
        // Writes the chosen settings into the widget state, refreshes the widget and finishes
        val onDone: () -> Unit = {
            scope.launch {
                val glanceId = GlanceAppWidgetManager(context)
                    .getGlanceIdBy(appWidgetID)
                // The state is saved before update so the redraw reads the new settings, and done
                // runs only after both suspend calls return.
                updateAppWidgetState(
                    context,
                    widget.stateDefinition,
                    glanceId
                ) { model.getDashboardAppWidgetState() }
                widget.update(context, glanceId)
                done()
            }
        }
        DashboardWidgetConfigurationNavHostView(paddingValues, navController, appWidgetInfo, model, onDone)
    }
}
