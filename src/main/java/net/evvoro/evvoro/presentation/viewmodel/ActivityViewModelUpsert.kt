/*
 * Completes a successful upsert. A hike that is not imported, not yet on the cloud and has a
 * chosen privacy is queued for upload. Then the error and the upserting progress are cleared, and
 * onSuccess is called last.
 */
package net.evvoro.evvoro.presentation.viewmodel

import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.enums.ProgressScenario

internal fun ActivityViewModel.finishUpsert(hike: Hike, onSuccess: ((Hike) -> Unit)?) {
    if (!hike.imported && !hike.isOnEvvoroCloud() && hike.privacyEnum != Privacy.NOT_SELECTED) {
        SyncHikeRepository.addHikeToUploadQueue(hike)
    }
    error = null
    if (progressScenario == ProgressScenario.UPSERTING) {
        progressScenario = ProgressScenario.NONE
    }
    onSuccess?.invoke(hike)
}
