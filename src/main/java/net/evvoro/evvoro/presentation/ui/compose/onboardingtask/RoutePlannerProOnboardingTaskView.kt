/*
 * Renders bottom-sheet content that invites the user to try the route planner. When it first
 * appears it logs a screen view and clears the preference that asks for this onboarding task to be
 * presented. Below an image and a centered text column, a button bar offers two choices: the
 * primary one closes the sheet, asks over the default EventBus for the route planner tab, and
 * marks the route planner tip visible, while the secondary one only closes the sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import org.greenrobot.eventbus.EventBus

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.R

@Composable
fun RoutePlannerProOnboardingTaskView(
    hideBottomSheet: () -> Unit
) {
    // Keyed on Unit, this block runs once each time the view enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(
            AnalyticsEventParameter.SCREEN_CLASS.value to "RoutePlannerProOnboardingTaskView"
        ))
        // The flag is cleared as soon as the sheet is shown, not when a button is pressed, so any
        // way of leaving the sheet counts as having seen it.
        PreferencesHelper.setShouldRoutePlannerProOnboardingTaskPresent(show = false)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_plan_routes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        CenterColumn(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
        ) {
            planYourNextAdventureColumn()
        }
        ButtonBar(
            primaryContent = { routePlannerGetStartedButton() },
            primaryAction = ButtonBarAction.Button{
                // The sheet is hidden before the tab-switch event is posted.
                hideBottomSheet()
                EventBus.getDefault()
                    .post(MessageEvent.MessageSwitchTab(R.id.menu_item_route_planner))
                // The tip flag is set only on this path.
                TipElement.ROUTE_PLANNER.setVisible(true)
            },
            secondaryContent = { notNowButton() },
            secondaryAction= ButtonBarAction.Button{ hideBottomSheet() },
        )
    }
}
