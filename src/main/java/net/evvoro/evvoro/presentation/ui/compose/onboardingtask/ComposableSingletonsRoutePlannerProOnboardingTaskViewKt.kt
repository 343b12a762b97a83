/*
 * Supplies the shared content for the route planner Pro onboarding task: a title-and-description
 * column, a "get started" button label and a "not now" button label. Each field is built once from
 * its private function, so callers reuse the same lambdas.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

internal val planYourNextAdventureColumn: @Composable ColumnScope.() -> Unit = { planYourNextAdventureColumnContent(this) }

internal val routePlannerGetStartedButton: @Composable RowScope.() -> Unit = { routePlannerGetStartedButtonContent(this) }

internal val notNowButton: @Composable RowScope.() -> Unit = { notNowButtonContent(this) }

/**
 * Label for the dismiss button, in the body-medium style like the other button labels.
 */
@Composable
private fun notNowButtonContent(scope: RowScope) {
    Text(stringResource(R.string.general_not_now), style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Runs in a column scope and draws two texts in order: the title in the headline-small style,
 * then the description in body-medium.
 */
@Composable
private fun planYourNextAdventureColumnContent(scope: ColumnScope) {
    Text(stringResource(R.string.route_planner_pro_onboarding_task_view_title_plan_your_next_adventure),
        style = EvvoroTypography.headlineSmallTextStyle())
    // The description fills the column's width.
    Text(stringResource(R.string.route_planner_pro_onboarding_task_view_description_plan_your_next_adventure),
        modifier = Modifier.fillMaxWidth(), style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Shows the same general "get started" string as the Pro onboarding tasks view, with the same
 * text style.
 */
@Composable
private fun routePlannerGetStartedButtonContent(scope: RowScope) {
    Text(stringResource(R.string.general_get_started), style = EvvoroTypography.bodyMediumTextStyle())
}
