/*
 * Opens the map fragment's save-activity pager bottom sheet with the plain FINISH flow.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import net.evvoro.evvoro.presentation.enums.FinishHikeFlow

internal fun MapFragment.finishActivityShowSaveSheet() {
    showSaveActivityPagerBottomSheet(FinishHikeFlow.FINISH)
}
