/*
 * Holds reusable composable lambdas for the display-name screen: a placeholder label for its text
 * field and a top app bar with an empty title.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar

internal object ComposableSingletonsDisplayNameViewKt {

	internal val displayNameTextFieldContent: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.display_name_view_text_field_placeholder_display_name))
	}

	/**
	 * Reads emptyContent only when the bar composes, not when this property is initialized, so
	 * declaring emptyContent further down still works.
	 */
	internal val zeroElevationTopAppBarContent: @Composable () -> Unit = {
		ZeroElevationTopAppBar(
			title = emptyContent,
		)
	}

	internal val emptyContent: @Composable () -> Unit = {
	}
}
