/*
 * Text content for the report form: a placeholder for the explanation editor and labels for the
 * report and cancel buttons.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

/**
 * Unlike the button labels, this lambda has no receiver, so it fits any slot typed as a plain
 * composable lambda.
 */
internal val reportPlaceholderText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.report_view_text_editor_placeholder_explain_the_report_to_help_us_understand),
    )
}

internal val reportButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.general_report), style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * The cancel label is coloured brand_red_primary, read through colorResource, so the colour
 * follows resource qualifiers.
 */
internal val reportCancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.general_cancel), color = colorResource(R.color.brand_red_primary))
}
