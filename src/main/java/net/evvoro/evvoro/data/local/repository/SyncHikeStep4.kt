/*
 * Sends a hike to the server only when it is marked dirty.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.evvoro.evvoro.data.local.room.entity.Hike

/**
 * Execute sync step 4 :
 * - check if hike is dirty
 * - if dirty then put the hike to the server
 * - else make a flow that emits the hike unchanged
 */
internal suspend fun SyncHikeRepository.syncHikeStep4(
    hike: Hike
): Flow<Any?> {
    if (hike.dirty) {
        return putHike(hike)
    }
    // A clean hike still yields one emission, so later steps run the same way.
    return flow { emit(hike) }
}
