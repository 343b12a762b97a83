/*
 * Hosts the dashboard widget configuration flow: a main screen plus duration and activity-type
 * setting screens. Routes are the localized title strings of each screen, and the main screen
 * navigates to them by the same strings. All three screens share one DashboardWidgetViewModel, so
 * a choice made on a setting screen shows up on the main screen. The start destination must
 * resolve to exactly the same string as the first route.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.activity.widget.WidgetConfigurationActivity
import net.evvoro.evvoro.presentation.util.extensions.composableWithIOSAnimations
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

@Composable
fun DashboardWidgetConfigurationNavHostView(
    contentPadding: PaddingValues,
    navController: NavHostController,
    appWidgetProviderInfo: AppWidgetProviderInfo,
    dashboardWidgetViewModel: DashboardWidgetViewModel,
    done: () -> Unit
) {
    // Route strings inside the builder lambda are resolved through the context, because that
    // lambda is not composable and cannot call stringResource.
    val context: Context = LocalContext.current

    // Padding comes before fillMaxSize and background, so the gray background fills only the area
    // inside the content padding.
    NavHost(
        navController = navController,
        startDestination = stringResource(id = WidgetConfigurationActivity.dashboardWidgetConfigurationViewTitleID),
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .background(colorResource(id = R.color.system_gray6)),
        builder = {
            // Routes are the localized view titles
            composableWithIOSAnimations(
                route = context.getString(WidgetConfigurationActivity.dashboardWidgetConfigurationViewTitleID),
                content = {
                    DashboardWidgetConfigurationView(navController, dashboardWidgetViewModel, done)
                }
            )

            composableWithIOSAnimations(
                route = context.getString(WidgetConfigurationActivity.durationSettingViewTitleID),
                content = {
                    DurationSettingView(appWidgetProviderInfo, dashboardWidgetViewModel)
                }
            )

            composableWithIOSAnimations(
                route = context.getString(WidgetConfigurationActivity.activityTypeSettingViewTitleID),
                content = {
                    ActivityTypeSettingView(appWidgetProviderInfo, dashboardWidgetViewModel)
                }
            )
        }
    )
}
