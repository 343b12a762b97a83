/*
 * Finishes a hike's upload once the synced hike is emitted. It removes the hike from the upload
 * queue, sets progress to 1.0 and clears finished-upload notifications for local hikes.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.notification.UserNotificationManager

internal class SyncHikeFinishCollector(
    private val hike: Hike
) : FlowCollector<Hike> {
    override suspend fun emit(value: Hike) {
        SyncHikeRepository.removeHikeFromUploadQueue(value.id)

        // Progress goes to the constructor's hike, while queue removal and the log use the emitted
        // value.
        SyncHikeRepository.updateUploadResult(hike, Result.success(1.0))
        Log.d(SyncHikeRepository.TAG, "sync <== finish ${value.id} ${value.name}")
        // System notification
        UserNotificationManager.removeLocalHikeFinishUploadNotifications()
    }
}
