/*
 * Hosts the onboarding pricing screen as a Compose view. The view can push a fragment or pop back
 * through fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class OnboardingPricingFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = OnboardingPricingFragment()
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Both callbacks use safe calls on fragmentNavigation, so they are silently dropped while
        // it is null.
        OnboardingPricingView(
            modifier = Modifier.padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
            popFragment = { fragmentNavigation?.popFragment() }
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
