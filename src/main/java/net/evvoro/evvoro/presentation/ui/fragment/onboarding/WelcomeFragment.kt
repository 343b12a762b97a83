/*
 * Shows the onboarding welcome screen full screen: system UI is hidden while the fragment is
 * started and shown again when it stops or when the view pushes another fragment onto the
 * navigation stack.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.presentation.ui.compose.onboarding.WelcomeView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.hideSystemUI
import net.evvoro.evvoro.presentation.util.extensions.showSystemUI

/**
 * Fragment Layout: WelcomeFragment (compose)
 */

open class WelcomeFragment: ComposableBaseFragment() {

    companion object {
        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
    }

    override fun isActionBarVisible() = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        WelcomeView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = ::onPushFragment,
        )
    }

    override fun onStart() {
        super.onStart()

        // Hiding on every onStart means the bars disappear again when the user returns to this
        // screen.
        requireActivity().hideSystemUI()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().showSystemUI()
    }

    private fun onPushFragment(fragment: Fragment){
        fragmentNavigation?.pushFragment(fragment)
        // System UI is restored right after pushing, before onStop runs, so the next screen does
        // not begin with hidden bars.
        requireActivity().showSystemUI()
    }
}
