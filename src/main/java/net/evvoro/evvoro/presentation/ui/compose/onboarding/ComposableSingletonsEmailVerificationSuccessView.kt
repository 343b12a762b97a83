/*
 * Builds the email-verification success screen from nested composable lambdas. lambda takes the
 * content padding and lays out a full-size centered column. That column's content,
 * successAnimationContent, places the success Lottie animation and the text block between two
 * weighted spacers. accountVerifiedTextContent then renders the centered headline and welcome line.
 * The top app bar gets an empty title slot.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.LottieFile
import net.evvoro.evvoro.presentation.ui.compose.component.LottieAnimationView
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

internal object ComposableSingletonsEmailVerificationSuccessViewKt {

	/**
	 * The headline uses the medium headline style and the welcome line the small body style. Both
	 * are center-aligned, and the parent CenterColumn separates them by the large spacing.
	 */
	internal val accountVerifiedTextContent: @Composable ColumnScope.() -> Unit = {
		Text(
			text = stringResource(id = R.string.email_verification_success_view_title_your_account_is_verified),
			textAlign = TextAlign.Center,
			style = EvvoroTypography.headlineMediumTextStyle(),
		)
		Text(
			text = stringResource(id = R.string.email_verification_success_view_text_welcome_to_evvoro),
			textAlign = TextAlign.Center,
			style = EvvoroTypography.bodySmallTextStyle(),
		)
	}

	/**
	 * Both spacers have weight 1, so the column's leftover height is split evenly above and below.
	 * This keeps the animation and text vertically centered whatever the screen height.
	 */
	internal val successAnimationContent: @Composable ColumnScope.() -> Unit = {
		Spacer(
			Modifier.weight(1.0f),
		)
		LottieAnimationView(
			LottieFile.SUCCESS.spec,
			1,
		)
		CenterColumn(
			verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large)),
			content = accountVerifiedTextContent,
		)
		Spacer(
			Modifier.weight(1.0f),
		)
	}

	/**
	 * Padding is applied twice: the incoming contentPadding first keeps content clear of
	 * surrounding bars, then a fixed 3x-large inset is added on every side. Children are spaced by
	 * the same 3x-large value.
	 */
	internal val CenteredColumnWithPadding: @Composable (PaddingValues) -> Unit = { contentPadding ->
		CenterColumn(
			modifier = Modifier
				.fillMaxSize()
				.padding(contentPadding)
				.padding(dimensionResource(id = R.dimen.spacing_3x_large)),
			verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large)),
			content = successAnimationContent,
		)
	}

	internal val zeroElevationTopAppBarContent: @Composable () -> Unit = {
		ZeroElevationTopAppBar(
			title = emptyContent,
		)
	}

	internal val emptyContent: @Composable () -> Unit = {
	}
}
