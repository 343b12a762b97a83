/*
 * Returns the flow from SyncHikeRepository that uploads this hike's dirty record media.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun uploadRecordMediasOfHike(hike: Hike): Flow<*> {
    return SyncHikeRepository.uploadDirtyRecordMedias(hike)
}
