/*
 * Hosts the route planner onboarding page as a Compose view inside a fragment. The view's forward
 * callback pushes the fragment it supplies and its back callback pops this page. Both go through
 * fragmentNavigation and do nothing when it is null.
 */
package net.evvoro.evvoro.presentation.ui.fragment.proonboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingRoutePlannerView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

open class ProOnboardingRoutePlannerFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ProOnboardingRoutePlannerView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
            popFragment = { fragmentNavigation?.popFragment() },
        )
    }

    /**
     * Returns false on every call, the same as the other onboarding pages here.
     */
    override fun isActionBarVisible(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = ProOnboardingRoutePlannerFragment()
    }

}
