/*
 * Describes whether a bottom sheet can be dragged away, with flags for showing its controls.
 */
package net.evvoro.evvoro.presentation.enums

sealed class BottomSheetDismissType {
    data class DisableDragToDismiss(val isDismissButtonVisible: Boolean) : BottomSheetDismissType()

    data class DragToDismiss(val isGrabberVisible: Boolean, val isDismissButtonVisible: Boolean) : BottomSheetDismissType()
}
