/*
 * Shows the onboarding screen for picking interested activity types as a Compose view inside a
 * fragment. The view's navigation requests go to fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.InterestedActivityTypesView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import l1.e2_2
import l1.e_2
import l1.q1_2

class InterestedActivityTypesFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = InterestedActivityTypesFragment()
    }

    @Composable
    override fun Composable(contentPadding: q1_2) {
        // Both callbacks use safe calls, so they do nothing when fragmentNavigation is null. The
        // map callback pops to DownloadNearbyMapFragment by class rather than pushing a new
        // screen.
        InterestedActivityTypesView(
            modifier = e_2.x(e2_2.c, contentPadding),
            navigateToFragment = { fragmentNavigation?.pushFragment(it) },
            navigateToDownloadNearbyMap = { fragmentNavigation?.popToFragment(DownloadNearbyMapFragment::class) }
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
