/*
 * Hosts the welcome page of Pro onboarding as a Compose view in a fragment. Its only callback
 * pushes whatever fragment the view supplies onto fragmentNavigation. There is no back callback,
 * and a request does nothing when fragmentNavigation is null.
 */
package net.evvoro.evvoro.presentation.ui.fragment.proonboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingWelcomeView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

open class ProOnboardingWelcomeFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ProOnboardingWelcomeView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
        )
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    companion object {
        /**
         * Takes no arguments, so the page carries no bundle state.
         */
        fun newInstance() = ProOnboardingWelcomeFragment()
    }

}
