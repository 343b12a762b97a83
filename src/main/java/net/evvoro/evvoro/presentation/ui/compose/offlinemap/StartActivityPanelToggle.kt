/*
 * Opens or closes the start-activity panel by animating the view model's anchored draggable state
 * between its hidden and expanded anchors.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel

internal class StartActivityPanelToggle(
    private val offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel
) {
    suspend fun CoroutineScope.toggleStartActivityPanel() {
        val anchoredDraggableState = offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState
        // Any anchor other than HIDDEN counts as open and is animated to HIDDEN. animateTo
        // suspends until the animation finishes or is cancelled.
        when (anchoredDraggableState.currentValue) {
            DraggableAnchor.HIDDEN -> anchoredDraggableState.animateTo(DraggableAnchor.EXPANDED)
            else -> anchoredDraggableState.animateTo(DraggableAnchor.HIDDEN)
        }
    }
}
