/*
 * Shows the final onboarding screen as a Compose view, without an action bar.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingFinishView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class OnboardingFinishFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = OnboardingFinishFragment()
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Only a modifier is passed, so this fragment gives the view no push or pop callback.
        OnboardingFinishView(
            modifier = Modifier.padding(contentPadding)
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
