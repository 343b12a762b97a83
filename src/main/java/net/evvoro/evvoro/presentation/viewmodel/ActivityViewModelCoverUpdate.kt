/*
 * Replaces an activity's cover optimistically: the new file is set and the URL cleared before
 * upserting. The callbacks then clean up the old cover or restore it. On success the old local
 * file is deleted and its URL is queued in preferences to be expunged. On failure both old values
 * are written back and the error is stored. Both paths reset an UPSERTING progress state.
 */
package net.evvoro.evvoro.presentation.viewmodel

import java.io.File
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ProgressScenario

fun ActivityViewModel.applyCover(newCover: File) {
    // The old values are captured first because the next lines overwrite them and both callbacks
    // need them.
    val coverImage = activity.coverImage
    val coverUrl = activity.coverUrl
    activity.coverImage = newCover
    activity.coverUrl = ""

    upsert(
        onSuccess = {
            applyCoverSuccess(coverImage, coverUrl, this, it)
        },
        onError = {
            applyCoverFailure(this, coverImage, coverUrl, it)
        }
    )
}

fun applyCoverSuccess(oldCover: File?, oldCoverUrl: String, model: ActivityViewModel, @Suppress("UNUSED_PARAMETER") newActivity: Hike) {
    if (oldCover != null) {
        val repository = HikeRepository.getInstance()
        repository.deleteCover(oldCover)
    }
    // expunge the old image
    if (!oldCoverUrl.isBlank()) {
        // The URLs are kept as a set, so a URL already queued is not added twice.
        val mutableSet = PreferencesHelper.expungedStorageURLs.toMutableSet()
        mutableSet.add(oldCoverUrl)
        PreferencesHelper.expungedStorageURLs = mutableSet
    }
    model.error = null
    if (model.progressScenario == ProgressScenario.UPSERTING) {
        model.progressScenario = ProgressScenario.NONE
    }
}

fun applyCoverFailure(model: ActivityViewModel, oldCover: File?, oldCoverUrl: String, error: Error?) {
    model.activity.coverImage = oldCover
    model.activity.coverUrl = oldCoverUrl
    model.error = error
    if (model.progressScenario == ProgressScenario.UPSERTING) {
        model.progressScenario = ProgressScenario.NONE
    }
}

internal fun ActivityViewModel.applyCoverError(e: Error?) {
    error = e
    if (progressScenario == ProgressScenario.UPSERTING) {
        progressScenario = ProgressScenario.NONE
    }
}
