/*
 * Supplies the "got it" button label for the Pro maps onboarding task as a single shared lambda,
 * built once from gotItButtonContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

internal val gotItButton: @Composable RowScope.() -> Unit = { gotItButtonContent(this) }

/**
 * Draws the label in the body-medium style.
 */
@Composable
private fun gotItButtonContent(scope: RowScope) {
    Text(stringResource(R.string.general_got_it), style = EvvoroTypography.bodyMediumTextStyle())
}
