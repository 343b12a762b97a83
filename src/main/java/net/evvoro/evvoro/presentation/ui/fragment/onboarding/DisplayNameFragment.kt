/*
 * Shows the display-name onboarding view full screen with the action bar hidden. Each action the
 * view emits goes straight to pushFragment, and nothing happens when fragmentNavigation is null.
 * It takes no arguments.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DisplayNameView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class DisplayNameFragment : ComposableBaseFragment() {
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        DisplayNameView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            onAction = { action -> fragmentNavigation?.pushFragment(action) }
        )
    }

    override fun isActionBarVisible() = false

    companion object {
        fun newInstance() = DisplayNameFragment()
    }
}
