/*
 * Shows the final onboarding screen as a Compose view, without an action bar.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingFinishView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import l1.e2_2
import l1.e_2
import l1.q1_2

class OnboardingFinishFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = OnboardingFinishFragment()
    }

    @Composable
    override fun Composable(contentPadding: q1_2) {
        // Only a modifier is passed, so this fragment gives the view no push or pop callback.
        OnboardingFinishView(
            modifier = e_2.x(e2_2.c, contentPadding)
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
