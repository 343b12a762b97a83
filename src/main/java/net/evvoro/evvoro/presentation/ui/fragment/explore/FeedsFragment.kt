/*
 * Hosts the Compose FeedsView, filling the screen inside the given content padding, and forwards
 * its navigation requests. Pushed fragments go to fragmentNavigation, and nothing happens when
 * that is null. Web view requests go to show with their uri and options.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class FeedsFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance(): FeedsFragment {
            return FeedsFragment()
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        FeedsView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { fragment ->
                fragmentNavigation?.pushFragment(fragment)
            },
            show = { uri, options ->
                show(uri, options)
            },
        )
    }
}
