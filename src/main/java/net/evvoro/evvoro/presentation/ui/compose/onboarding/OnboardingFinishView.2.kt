/*
 * Shows the final onboarding screen, a scaffold with a top bar and placeholder content, and
 * records that onboarding is finished. An empty BackHandler swallows back presses.
 * LaunchedEffect(Unit) writes OnboardingStep.FINISH each time the view enters composition, but not
 * on recomposition.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.OnboardingStep

@Composable
fun OnboardingFinishView(
    modifier: Modifier
) {
    // Swallow back presses on the finish screen
    BackHandler {}

    LaunchedEffect(Unit) {
        PreferencesHelper.setOnboardingStep(OnboardingStep.FINISH)
    }

    Scaffold(
        modifier = modifier,
        topBar = { TopAppBarContent() },
        content = {
            PlaceholderContent()
        }
    )

}
