/*
 * Shows a safety-watch message screen for a text passed in through fragment arguments. newInstance
 * puts the string in the bundle, and onCreate copies it into message. The Composable override
 * passes it to SafetyWatchMessageView inside the content padding. The title comes from a string
 * resource after the view is created.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchMessageView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class SafetyWatchMessageFragment: ComposableBaseFragment() {

    private var message = ""

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        SafetyWatchMessageView(message, Modifier.padding(contentPadding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a stored null falls back to an empty message, so the view never
        // receives null.
        arguments?.let { message = it.getString(BundleKey.MESSAGE.key) ?: "" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.safety_watch_view_item_title_message))
    }

    companion object {
        fun newInstance(message: String): SafetyWatchMessageFragment = SafetyWatchMessageFragment().apply {
            arguments = Bundle().apply {
                putString(BundleKey.MESSAGE.key, message)
            }
        }
    }
}
