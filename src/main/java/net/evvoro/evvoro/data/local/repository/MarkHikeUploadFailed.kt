/*
 * Marks the hike's upload as failed, wrapping the throwable's string form in an Error.
 */
package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.data.local.room.entity.Hike

internal fun markHikeUploadFailed(hike: Hike, e: Throwable): Unit {
    SyncHikeRepository.updateUploadResult(hike, Result.failure(Error(e.toString())))
}
