/*
 * Deletes a hiking record through the shared repository instance, then closes the control panel's
 * place page, but only when the deletion reports success.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel

internal suspend fun deleteMapPlaceRecord(
    selectedRecord: HikingRecord,
    offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel
) {
    // On failure nothing else happens, and the place page stays open.
    if (HikingRecordRepository.getInstance().deleteRecord(selectedRecord).isSuccess) {
        offlineMapControlPanelViewModel.onPlacePageDeactivated()
    }
}
