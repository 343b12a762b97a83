/*
 * Holds the two shared button labels of the Pro onboarding tasks view: "get started" and "explore
 * by myself". Each field is built once from its private function. Both functions share the same
 * pattern: one body-medium text.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

internal val getStartedButton: @Composable RowScope.() -> Unit = { getStartedButtonContent(this) }

internal val exploreByMyselfButton: @Composable RowScope.() -> Unit = { exploreByMyselfButtonContent(this) }

/**
 * Draws the explore-by-myself label.
 */
@Composable
private fun exploreByMyselfButtonContent(scope: RowScope) {
    Text(stringResource(R.string.pro_onboarding_tasks_view_button_explore_by_myself), style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Same as above, with the shared general "get started" string. That string is also used by the
 * route planner task.
 */
@Composable
private fun getStartedButtonContent(scope: RowScope) {
    Text(stringResource(R.string.general_get_started), style = EvvoroTypography.bodyMediumTextStyle())
}
