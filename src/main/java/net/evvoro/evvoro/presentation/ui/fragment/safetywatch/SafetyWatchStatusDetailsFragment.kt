/*
 * Shows details for one safety-watch notification status, passed in as its status string.
 * newInstance stores notificationStatus.status in the bundle, and onCreate maps it back with
 * NotificationStatus.init. The Composable override renders SafetyWatchStatusDetailsView inside the
 * content padding, under an about-this-status title.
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
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchStatusDetailsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class SafetyWatchStatusDetailsFragment: ComposableBaseFragment() {

    /**
     * NONE remains when the fragment has no arguments at all.
     */
    private var notificationStatus = NotificationStatus.NONE

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        SafetyWatchStatusDetailsView(notificationStatus, modifier = Modifier.padding(contentPadding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key is replaced by NONE's own status value before init, so the lookup always
        // receives a non-null string. For example, a bundle built without NOTIFICATION_STATUS
        // gives init(NotificationStatus.NONE.status).
        arguments?.let { notificationStatus = NotificationStatus.init(it.getString(BundleKey.NOTIFICATION_STATUS.key) ?: NotificationStatus.NONE.status) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.safety_watch_status_details_view_navigation_title_about_this_status))
    }

    companion object {
        fun newInstance(notificationStatus: NotificationStatus): SafetyWatchStatusDetailsFragment = SafetyWatchStatusDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(BundleKey.NOTIFICATION_STATUS.key, notificationStatus.status)
            }
        }
    }
}
