/*
 * Moves the start-activity panel's anchored draggable state toward the anchor carried by an update
 * message, so the panel follows anchor changes posted on the event bus.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.gestures.animateTo
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel

internal suspend fun updateStartActivityPanelAnchor(
    model: OfflineMapControlPanelViewModel,
    event: MessageEvent
) {
    val draggableState = model.startActivityPanelAnchoredDraggableState
    // Callers must pass only MessageUpdateStartActivityPanelAnchor events, because the unchecked
    // cast throws ClassCastException for any other MessageEvent.
    val targetAnchor = (event as MessageEvent.MessageUpdateStartActivityPanelAnchor).anchor
    draggableState.animateTo(targetAnchor)
}
