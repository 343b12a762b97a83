package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.data.local.room.entity.Hike

/**
 * Execute Step 8: Sync dirty track points
 */
internal suspend fun SyncHikeRepository.syncHikeStep8(
    hike: Hike
) = putDirtyTrackPoints(hike)
