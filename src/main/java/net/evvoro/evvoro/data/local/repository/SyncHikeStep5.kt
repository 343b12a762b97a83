/*
 * Upserts the hike through HikeRepository and, on success, reports 0.1 upload progress for the
 * upserted hike.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log

import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike

/**
 * Execute sync step 5.
 *  => upsert hike information
 */
internal suspend fun SyncHikeRepository.syncHikeStep5(
    hike: Hike
) {
    Log.d(TAG, "sync ==> upsert hike [${hike.id}] ${hike.name} ${hike.encodedID}")
    // map runs only on a success result, so progress is reported only after a working upsert;
    // onFailure throws the error to the caller of this step.
    HikeRepository.getInstance().upsertHike(hike, false)
        .map { upsertedHike -> updateUploadResult(upsertedHike, Result.success(0.1)) }
        .onFailure { throw it }
}
