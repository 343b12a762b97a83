/*
 * Shows the email-verification success view full screen with the action bar hidden. Each action it
 * emits is passed directly to pushFragment, and the action is dropped when fragmentNavigation is
 * null. No arguments are read, so newInstance only constructs the fragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.onboarding.EmailVerificationSuccessView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class EmailVerificationSuccessFragment : ComposableBaseFragment() {
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        EmailVerificationSuccessView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { action -> fragmentNavigation?.pushFragment(action) }
        )
    }

    override fun isActionBarVisible() = false

    companion object {
        fun newInstance() = EmailVerificationSuccessFragment()
    }
}
