/*
 * Returns SyncHikeRepository's flow that puts this hike's dirty records, one step of the sync.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun putRecordsOfHike(hike: Hike): Flow<*> {
    return SyncHikeRepository.putDirtyRecords(hike)
}
