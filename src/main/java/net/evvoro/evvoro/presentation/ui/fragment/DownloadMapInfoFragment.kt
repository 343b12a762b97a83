/*
 * Hosts the download-map info screen as a fragment whose Compose body fills the screen inside the
 * padding passed in by the base fragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.DownloadMapInfoView

open class DownloadMapInfoFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = DownloadMapInfoFragment()
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val modifier = Modifier.fillMaxSize().padding(contentPadding)
        DownloadMapInfoView(
            modifier
        ) {
            // Fragments the view asks to open are pushed onto the navigation stack; nothing
            // happens when fragmentNavigation is null.
            fragmentNavigation?.pushFragment(it)
        }
    }
}
