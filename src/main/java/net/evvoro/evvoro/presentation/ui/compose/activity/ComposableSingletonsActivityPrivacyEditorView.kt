/*
 * Provides the label for a postpone button in the privacy editor, using the medium body style so
 * it matches the other action labels.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
internal fun RowScope.laterButton() {
    Text(
        text = stringResource(R.string.general_later),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}
