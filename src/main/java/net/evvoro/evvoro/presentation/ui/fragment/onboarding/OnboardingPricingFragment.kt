/*
 * Hosts the onboarding pricing screen as a Compose view. The view can push a fragment or pop back
 * through fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import l1.e2_2
import l1.e_2
import l1.q1_2

class OnboardingPricingFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = OnboardingPricingFragment()
    }

    @Composable
    override fun Composable(contentPadding: q1_2) {
        // Both callbacks use safe calls on fragmentNavigation, so they are silently dropped while
        // it is null.
        OnboardingPricingView(
            modifier = e_2.x(e2_2.c, contentPadding),
            navigateToFragment = { fragmentNavigation?.pushFragment(it) },
            navigateBack = { fragmentNavigation?.popFragment() }
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
