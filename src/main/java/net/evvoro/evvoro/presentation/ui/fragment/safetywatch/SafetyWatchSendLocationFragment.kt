/*
 * Hosts the safety-watch send-location screen, driven by a RealtimeHikeViewModel created with the
 * fragment and by a flag read from arguments. newInstance stores isForSafe and onCreate reads it
 * back. The Composable override passes both to SafetyWatchSendLocationView and forwards any
 * fragment the view asks to open to fragmentNavigation's pushFragment. Only the isForSafe case
 * sets a screen title.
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
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel

class SafetyWatchSendLocationFragment: ComposableBaseFragment() {

    /**
     * The view model is constructed with false as a plain field, so every new instance of this
     * fragment, including one the system recreates, starts with a fresh view model.
     */
    private val realtimeHikeViewModel = RealtimeHikeViewModel(false)
    private var isForSafe = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The callback does nothing when fragmentNavigation is null.
        SafetyWatchSendLocationView(realtimeHikeViewModel, isForSafe, modifier = Modifier.padding(contentPadding)) { fragmentNavigation?.pushFragment(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { isForSafe = it.getBoolean(BundleKey.IS_FOR_SAFE.key) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isForSafe) setTitle(safeGetString(R.string.alert_view_action_send_safe_message))
    }

    companion object {
        fun newInstance(isForSafe: Boolean): SafetyWatchSendLocationFragment = SafetyWatchSendLocationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(BundleKey.IS_FOR_SAFE.key, isForSafe)
            }
        }
    }
}
