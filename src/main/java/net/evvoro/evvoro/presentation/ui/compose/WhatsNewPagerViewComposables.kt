/*
 * Supplies the what's-new pager's skip label: the localized skip string in the same medium body
 * style as the editor's done label.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.RowScope

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun RowScope.skipButton() {
    Text(
        text = stringResource(R.string.general_skip),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}
