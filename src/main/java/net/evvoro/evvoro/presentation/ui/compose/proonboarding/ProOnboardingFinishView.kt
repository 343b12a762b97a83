/*
 * Provides composable pieces for a closing onboarding screen: a start-button label, a centered
 * title with a tertiary-colored subtitle, and a Pro mark with a heading. animatedContent wraps
 * only the title block in a centered column with extra-large spacing. outdoorSafetyContent is not
 * part of that block, so it has to be placed separately.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.pricing.EvvoroProView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * The RowScope receiver lets this be used directly as a Material button's content lambda, since
 * that lambda runs in a RowScope.
 */
@Composable
fun RowScope.startButtonContent() = Text(text = stringResource(R.string.onboarding_finish_view_button_start), style = EvvoroTypography.bodyMediumTextStyle())

@Composable
fun ColumnScope.notOnlyThatContent() {
    Text(text = stringResource(R.string.pro_onboarding_finish_view_title_not_only_that), textAlign = TextAlign.Center, style = EvvoroTypography.titleLargeTextStyle());
    Text(text = stringResource(R.string.pro_onboarding_finish_view_subtitle_not_only_that), style = EvvoroTypography.bodyMediumTextStyle(), color = colorResource(R.color.text_body_tertiary), textAlign = TextAlign.Center)
}

@Composable
fun ColumnScope.outdoorSafetyContent() {
    // The Pro mark takes the size_2x_large dimension, and the heading below it is centered to line
    // up under it.
    EvvoroProView(dimensionResource(R.dimen.size_2x_large))
    Text(text = stringResource(R.string.pricing_view_title_outdoor_safty), textAlign = TextAlign.Center, style = EvvoroTypography.titleMediumTextStyle())
}

/**
 * The AnimatedVisibilityScope receiver only lets this be called from an AnimatedVisibility content
 * lambda. The scope itself is not used, and the enter and exit animation applies to the whole
 * centered column.
 */
@Composable
fun AnimatedVisibilityScope.animatedContent() = CenterColumn(arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) { notOnlyThatContent() }
