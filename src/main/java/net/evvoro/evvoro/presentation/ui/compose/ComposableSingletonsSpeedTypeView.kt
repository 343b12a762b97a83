/*
 * Provides a single row-scoped composable that draws the localised done label in the body-medium
 * style, for use as button content.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

internal object ComposableSingletonsSpeedTypeView {

    internal val doneButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.general_done), style = EvvoroTypography.bodyMediumTextStyle()) }

}
