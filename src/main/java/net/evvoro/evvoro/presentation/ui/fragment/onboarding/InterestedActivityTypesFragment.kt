/*
 * Shows the onboarding screen for picking interested activity types as a Compose view inside a
 * fragment. The view's navigation requests go to fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.InterestedActivityTypesView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class InterestedActivityTypesFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = InterestedActivityTypesFragment()
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Both callbacks use safe calls, so they do nothing when fragmentNavigation is null. The
        // map callback pops to DownloadNearbyMapFragment by class rather than pushing a new
        // screen.
        InterestedActivityTypesView(
            modifier = Modifier.padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
            goBack = { fragmentNavigation?.popToFragment(DownloadNearbyMapFragment::class) }
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
