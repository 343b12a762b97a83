/*
 * Provides two composables that each show one line of body-medium text in a row: one for the
 * general OK label and one for the general learn-more label, used as button captions.
 */
package net.evvoro.evvoro.presentation.ui.compose.device

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun RowScope.buildOkButton() {
    Text(
        text = c0.c_2.m(R.string.general_ok),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
fun RowScope.buildLearnMoreButton() {
    Text(
        text = c0.c_2.m(R.string.general_learn_more),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}
