/*
 * Shows the device connection screen as Compose content inside a fragment. Composable fills the
 * screen, pads the content by the base fragment's padding, and gives DevicesConnectionView a
 * callback for opening a Uri. onViewCreated runs the base setup first and then sets the localized
 * screen title.
 */
package net.evvoro.evvoro.presentation.ui.fragment.device

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import android.net.Uri

class DevicesConnectionFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        DevicesConnectionView(
            Modifier.fillMaxSize().padding(contentPadding),
            ::openUri
        )
    }

    /**
     * Passed to the view as a function reference. Every Uri the view reports opens through the
     * inherited show with default WebViewOptions.
     */
    private fun openUri(uri: Uri) {
        this.show(uri, WebViewOptions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setTitle
        val title = safeGetString(R.string.settings_view_item_title_connect_devices)
        this.setTitle(title)
    }

    companion object {
        fun newInstance(): DevicesConnectionFragment {
            return DevicesConnectionFragment()
        }
    }
}
