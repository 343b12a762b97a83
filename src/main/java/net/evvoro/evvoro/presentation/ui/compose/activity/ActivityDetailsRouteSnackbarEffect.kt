/*
 * Drives the route snackbar on the activity details screen from one Boolean state. Each call
 * copies that flag onto MainActivity, then rebuilds or clears the snackbar data. The snackbar's
 * action and dismiss callbacks both turn the flag off, so the next call clears the snackbar. Both
 * callbacks also reveal tips.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel

/**
 * Keeps the hosting [MainActivity]'s route snackbar flag in sync with [isRouteSnackbarVisible].
 * For Pro users without any routes, writes the "customize this route" snackbar into
 * [snackbarData]; otherwise clears it.
 */
internal fun activityDetailsRouteSnackbarEffect(
    context: Context,
    proViewModel: ProViewModel,
    routeViewModel: RouteViewModel,
    isRouteSnackbarVisible: MutableState<Boolean>,
    activityViewModel: ActivityViewModel,
    show: (Uri, WebViewOptions) -> Unit,
    snackbarData: MutableState<SnackbarData?>,
) {
    // Sync the visibility flag on the hosting MainActivity.
    val mainActivity = context.getActivity() as? MainActivity
    // The field is written only when the value differs, so repeated calls leave the activity's
    // field untouched.
    if (mainActivity?.isRouteSnackbarInActivityDetailsVisible != isRouteSnackbarVisible.value) {
        (context.getActivity() as? MainActivity)?.isRouteSnackbarInActivityDetailsVisible =
            isRouteSnackbarVisible.value
    }

    // Pro-only; shown only while the flag is on and there are no routes.
    if (isRouteSnackbarVisible.value && proViewModel.isPro && routeViewModel.totalRoutes == 0) {
        val message = context.getString(R.string.activity_details_view_snackbar_customize_this_route)
        val actionLabel = context.getString(R.string.activity_details_view_snackbar_action_customize)
        // The action is a label-to-callback pair, built fresh on each call.
        val action = actionLabel to {
            onCustomizeRouteAction(
                activityViewModel,
                show,
                isRouteSnackbarVisible,
            )
        }
        val onDismiss = { onRouteSnackbarDismissed(isRouteSnackbarVisible) }
        snackbarData.value = SnackbarData(message = message, action = action, dismiss = onDismiss)
    } else {
        snackbarData.value = null
    }
}

/**
 * Runs when the user taps the customize action. It shows the route planner and more-button tips,
 * opens the activity's route URI with default web view options if there is one, and hides the
 * snackbar.
 */
private fun onCustomizeRouteAction(
    model: ActivityViewModel,
    function: (Uri, WebViewOptions) -> Unit,
    isRouteSnackbarVisible: MutableState<Boolean>,
) {
    TipElement.ROUTE_PLANNER.setVisible(true)
    TipElement.ACTIVITY_MORE_BUTTON.setVisible(true)
    // With no route URI nothing opens, but the flag still turns off.
    model.activity.routeUri?.let { function(it, WebViewOptions()) }
    isRouteSnackbarVisible.value = false
}

/**
 * On dismissal the flag turns off and only the more-button tip is shown, not the route planner
 * tip.
 */
private fun onRouteSnackbarDismissed(isRouteSnackbarVisible: MutableState<Boolean>) {
    isRouteSnackbarVisible.value = false
    TipElement.ACTIVITY_MORE_BUTTON.setVisible(true)
}
