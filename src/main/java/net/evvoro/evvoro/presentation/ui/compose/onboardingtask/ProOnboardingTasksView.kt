/*
 * Shows the Pro onboarding tasks as a selectable list with a button bar that acts on the chosen
 * task. The selected task lives in remembered state: tapping a row only changes that state, and
 * the primary button then logs that task's event, closes the sheet, sets tip and preference flags,
 * posts a tab switch over EventBus and finally reports the task through onTaskSelected. When
 * opened from an activity, a secondary button lets the user skip instead; it turns on banner tips
 * and reports null.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProOnboardingTask
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import org.greenrobot.eventbus.EventBus

/**
 * startedFromActivity decides both which task starts selected and whether the secondary skip
 * button appears; hideBottomSheet is always called before any flags are set or tab switches are
 * posted.
 */
@Composable
fun ProOnboardingTasksView(
    startedFromActivity: Boolean,
    modifier: Modifier = Modifier,
    onTaskSelected: ((ProOnboardingTask?) -> Unit)? = null,
    hideBottomSheet: () -> Unit,
) {
    // Keyed on Unit, so the screen-view event is logged once each time this view enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "ProOnboardingTasksView"),
        )
    }
    // The initial value is read only on first composition, so a later change to
    // startedFromActivity does not reset the selection; for example, true preselects
    // START_ACTIVITY and false preselects PLANNING.
    var selectedTask by remember { mutableStateOf(if (startedFromActivity) ProOnboardingTask.START_ACTIVITY else ProOnboardingTask.PLANNING) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
    ) {

        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
        ) {

            Text(
                text = stringResource(R.string.pro_onboarding_tasks_view_title_how_to_use_evvoro_pro),
                style = EvvoroTypography.headlineSmallTextStyle(),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
            ) {

                // One button per enum entry in declaration order; exactly one row matches
                // selectedTask, so one border is brand red and the rest are white.
                ProOnboardingTask.entries.forEach { task ->

                    val selected = selectedTask == task

                    // Clicking only moves the selection; nothing is logged and no navigation
                    // happens until the primary button is pressed.
                    OutlinedButton(
                        onClick = { selectedTask = task },
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                        border = BorderStroke(
                            width = dimensionResource(R.dimen.border_semi_large),
                            color = colorResource(if (selected) R.color.brand_red_primary else R.color.white),
                        ),
                        colors = ButtonDefaults.outlinedButtonDefaultColors(),
                    ) {
                        CenterRow {
                            // The task title doubles as the icon's content description, so screen
                            // readers announce the same text as the row title.
                            Icon(
                                painter = painterResource(task.drawableID),
                                contentDescription = stringResource(task.titleStringID),
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.size_7x_large))
                                    .background(
                                        colorResource(R.color.bg_hb_primary),
                                        RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                                    )
                                    .padding(dimensionResource(R.dimen.spacing_x_large)),
                                tint = colorResource(R.color.brand_red_text),
                            )
                            // weight(1f) gives the text column all width left after the fixed-size
                            // icon, letting long descriptions wrap instead of pushing the icon
                            // out.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                            ) {
                                Text(
                                    text = stringResource(task.titleStringID),
                                    style = EvvoroTypography.bodyMediumTextStyle(FontWeight.SemiBold),
                                )
                                Text(
                                    text = stringResource(task.descriptionStringID),
                                    style = EvvoroTypography.bodySmallTextStyle(),
                                )
                            }
                        }
                    }
                }
            }
        }

        ButtonBar(
            isVertical = true,
            primaryAction = ButtonBarAction.Button {

                // selectedTask is read when the button is tapped, so the logged event belongs to
                // the latest selection, not the initial one.
                AnalyticsManager.logEvent(selectedTask.event)

                hideBottomSheet()

                // In both branches the tip or preference flags are written before the tab-switch
                // message is posted.
                when (selectedTask) {

                    ProOnboardingTask.PLANNING -> {

                        // The route planner tip is marked visible before switching to the route
                        // planner tab.
                        TipElement.ROUTE_PLANNER.setVisible(true)
                        EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_route_planner))
                    }

                    ProOnboardingTask.START_ACTIVITY -> {

                        // This branch sets four preferences: it flags the maps Pro onboarding
                        // task, resets the cellular-signal search flag to false, shows the Safety
                        // Watch banner and replaces the visible Pro badges with exactly three
                        // feature titles.
                        PreferencesHelper.shouldProMapsProOnboardingTaskPresent = true
                        PreferencesHelper.isCellularSignalPOISearched = false
                        PreferencesHelper.safetyWatchBannerVisible = true
                        PreferencesHelper.visibleProBadges = listOf(
                            ProFeature.SAFETY_WATCH.title,
                            ProFeature.OFFLINE_SEARCH.title,
                            ProFeature.MAP_3D.title,
                        )

                        // The map tab switch is posted only after all four preferences above have
                        // been written.
                        EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_map))
                    }
                }

                // The callback runs last, after logging and every side effect; when no callback
                // was passed, the safe call skips it.
                onTaskSelected?.invoke(selectedTask)
            },
            primaryContent = { Text(stringResource(R.string.pro_onboarding_tasks_view_button_start)) },
            secondaryAction = if (startedFromActivity) {
                // This action exists only when startedFromActivity is true, and it mirrors the
                // primary action's order: log, hide the sheet, set tips, then report.
                ButtonBarAction.Button {
                    AnalyticsManager.logEvent(AnalyticsEvent.PRO_ONBOARDING_TASK_EXPLORE_BY_MYSELF)
                    hideBottomSheet()
                    TipElement.ME_TAB.setVisible(true)
                    TipElement.PRO_ONBOARDING_TASKS_BANNER.setVisible(true)
                    // null tells the caller that the user chose to explore alone rather than pick
                    // a task.
                    onTaskSelected?.invoke(null)
                }
            } else {
                // Without an activity start, both the secondary action and its content are null,
                // so the bar shows only the primary button.
                null
            },
            secondaryContent = if (startedFromActivity) {
                { Text(stringResource(R.string.pro_onboarding_tasks_view_explore_by_myself)) }
            } else {
                null
            },
        )
    }
}
