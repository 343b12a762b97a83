/*
 * Starts location tracking, then passes the hike to onComplete on the caller's dispatcher.
 */
package net.evvoro.evvoro.presentation.service

import android.content.Context

import net.evvoro.evvoro.data.local.room.entity.Hike

suspend fun startTrackingAndComplete(
    context: Context,
    onComplete: (hike: Hike) -> Unit,
    hike: Hike
) {
    LocationTrackingManager.startTracking(context)
    // This is skipped if startTracking throws.
    onComplete(hike)
}
