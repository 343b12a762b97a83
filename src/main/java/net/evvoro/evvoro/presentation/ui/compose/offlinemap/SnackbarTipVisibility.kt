/*
 * When the auto-hide delay is positive, hides the tracking snackbar tip and asks the control panel
 * to update its snackbar type; otherwise does nothing.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel

internal fun hideSnackbarAfterDelay(
    autoHideDelayMs: Long,
    offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel
) {
    if (autoHideDelayMs > 0L) {
        // Enum entries are singletons, so every reader of this entry sees the flag change.
        TipElement.TRACKING_SNACKBAR.setVisible(false)
        offlineMapControlPanelViewModel.updateSnackbarType()
    }
}
