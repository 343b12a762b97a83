package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.data.local.room.entity.Hike

/**
 * Execute sync step 6:
 * - sync dirty track segments
 */
internal suspend fun SyncHikeRepository.syncHikeStep6(
    hike: Hike
) = putDirtyTrackSegments(hike)
