/*
 * Opens the save-activity bottom sheet with the finish flow carried by the event, which must be a
 * MessageRecordEditorDismiss because it is cast without a check.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent

internal fun MapFragment.messageEventShowSaveSheet(messageEvent: MessageEvent?) {
    showSaveActivityPagerBottomSheet(
        (messageEvent as MessageEvent.MessageRecordEditorDismiss).finishHikeFlow,
    )
}
