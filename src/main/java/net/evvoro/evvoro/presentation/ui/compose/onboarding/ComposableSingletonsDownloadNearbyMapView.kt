/*
 * Supplies composable lambdas for the nearby-map download screen: a left-chevron icon and a row of
 * location permission steps. permissionRowContent reads the stored onboarding stage from
 * PreferencesHelper on every composition. Only at the permissions stage does it wrap
 * permissionStepsContent in a full-width CenterRow, padded at the end by the large spacing.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

internal object ComposableSingletonsDownloadNearbyMapViewKt {

	/**
	 * Takes a RowScope receiver because CenterRow runs it as its row content, and it passes only
	 * Permission.LOCATION to the steps view.
	 */
	internal val permissionStepsContent: @Composable RowScope.() -> Unit = {
		PermissionStepsView(
			Permission.LOCATION,
		)
	}

	/**
	 * With a null contentDescription the icon is treated as decorative by accessibility services.
	 * Its tint follows the body text color.
	 */
	internal val chevronLeftIconContent: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_chevron_left),
			contentDescription = null,
			tint = colorResource(id = R.color.text_body),
		)
	}

	// Shows the location permission steps only while onboarding is at the permissions stage
	internal val permissionRowContent: @Composable () -> Unit = {
		val onboardingStage: OnboardingStage? = PreferencesHelper.onboardingStage
		val shouldExecute: Boolean = onboardingStage === OnboardingStage.PERMISSIONS

		if (shouldExecute) {
			CenterRow(
				modifier = Modifier
					.fillMaxWidth(1.0f)
					.padding(end = dimensionResource(id = R.dimen.spacing_large)),
				content = permissionStepsContent,
			)
		}
	}
}
