/*
 * Provides composable lambdas for the interested-activity-types screen: a header for its lazy
 * list, a left-chevron icon and an empty placeholder lambda.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

internal object ComposableSingletonsInterestedActivityTypesViewKt {

	/**
	 * Its LazyItemScope receiver matches the content of a lazy list item. It stacks the title over
	 * a secondary subtitle with extra-small spacing between them.
	 */
	internal val interestedActivityTypesItemContent: @Composable LazyItemScope.() -> Unit = {
		val verticalArrangement = Arrangement.spacedBy(
			dimensionResource(id = R.dimen.spacing_x_small),
		)
		Column(verticalArrangement = verticalArrangement) {
			Text(
				text = stringResource(id = R.string.interested_activity_types_view_title_your_favorite_activity_types),
				style = EvvoroTypography.headlineMediumTextStyle(),
			)
			// Unlike the title, this line overrides the style's color with the secondary body
			// color so it reads as supporting text.
			Text(
				text = stringResource(id = R.string.interested_activity_types_view_title_help_provide_better_content),
				color = colorResource(id = R.color.text_body_secondary),
				style = EvvoroTypography.bodyMediumTextStyle(),
			)
		}
	}

	/**
	 * Decorative icon: it has no content description and is tinted with the body text color.
	 */
	internal val chevronLeftIconContent: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_chevron_left),
			contentDescription = null,
			tint = colorResource(id = R.color.text_body),
		)
	}

	internal val emptyContent: @Composable () -> Unit = {
	}
}
