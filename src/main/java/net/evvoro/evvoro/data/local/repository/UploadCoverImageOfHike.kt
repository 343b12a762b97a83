/*
 * Returns the flow that uploads the hike's image, passing null as the second argument.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun uploadCoverImageOfHike(hike: Hike): Flow<*> {
    return SyncHikeRepository.uploadHikeImage(hike, null)
}
