/*
 * Shows the safety-watch status screen for a NotificationStatus carried through fragment arguments
 * as its status string. newInstance writes the string, and onCreate turns it back via
 * NotificationStatus.init. The Composable override hands it to SafetyWatchStatusView and pushes
 * any fragment the view supplies through fragmentNavigation. It uses the same bundle key and title
 * resource as SafetyWatchStatusDetailsFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchStatusView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class SafetyWatchStatusFragment: ComposableBaseFragment() {

    private var safetyWatchStatus = NotificationStatus.NONE

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // When fragmentNavigation is null, the view's navigation request is silently dropped.
        SafetyWatchStatusView(safetyWatchStatus, modifier = Modifier.padding(contentPadding)) { fragmentNavigation?.pushFragment(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This falls back to NONE's status string when the key is absent, as in the details
        // fragment.
        arguments?.let { safetyWatchStatus = NotificationStatus.init(it.getString(BundleKey.NOTIFICATION_STATUS.key) ?: NotificationStatus.NONE.status) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.safety_watch_status_details_view_navigation_title_about_this_status))
    }

    companion object {
        fun newInstance(safetyWatchStatus: NotificationStatus): SafetyWatchStatusFragment = SafetyWatchStatusFragment().apply {
            arguments = Bundle().apply {
                putString(BundleKey.NOTIFICATION_STATUS.key, safetyWatchStatus.status)
            }
        }
    }
}
