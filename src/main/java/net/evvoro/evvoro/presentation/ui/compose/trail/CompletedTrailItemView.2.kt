/*
 * Emits the row prompt asking the user to choose a completed trail, styled as medium body text.
 */
package net.evvoro.evvoro.presentation.ui.compose.trail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

/**
 * Being a RowScope extension, it can only be called inside a Row's content.
 */
@Composable
fun RowScope.chooseCompletedTrailTitle() {
    Text(
        text = stringResource(R.string.completed_trail_item_view_title_choose_completed_trail),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}
