/*
 * Shows the community highlights list as a full-screen Compose view and sets the screen title once
 * the view exists. Fragments that the list asks to open go to the host's fragment navigation, so
 * the Compose content never navigates on its own.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.explore.CommunityHighlightsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class CommunityHighlightsFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = CommunityHighlightsFragment()
    }

    /**
     * Does nothing when fragmentNavigation is null, so a push requested while no navigation is
     * attached is dropped.
     */
    private fun onPushFragment(fragment: Fragment) {
        this.fragmentNavigation?.pushFragment(fragment)
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Padding is applied after fillMaxSize, so the content fills the screen but stays inside
        // the host's insets.
        CommunityHighlightsView(modifier = Modifier.fillMaxSize().padding(contentPadding), pushFragment = ::onPushFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTitle(safeGetString(R.string.community_tab_view_text_highlights))
    }
}
