/*
 * Uploads a given list of dirty track points and emits the same list after merging the server's
 * reply, through a flow built with callbackFlow. RequestManager.putTrackPoints calls one of two
 * callbacks. Success runs mergeTrackPoints, which sends the list. Failure runs handlePutError,
 * which logs the hike and closes the flow with the error.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.remote.api.RequestManager

fun SyncHikeRepository.putDirtyTrackPoints(
    dirtyTrackPoints: List<TrackPoint>,
    hike: Hike
): Flow<List<TrackPoint>> = callbackFlow {
    Log.d(TAG, "sync ==> put dirty trackPoints ${dirtyTrackPoints.size}")
    // The points are sent exactly as passed in, with no hike uuid stamped on them; the hike is
    // used only in the error log.
    RequestManager.putTrackPoints(
        dirtyTrackPoints,
        { remoteTrackPoints -> mergeTrackPoints(this, dirtyTrackPoints, remoteTrackPoints) },
        { e -> handlePutError(this, hike, e) }
    )

    awaitClose { cancelScope(this) }
}

// The server answers in the same order, so each local track point is merged with the entry at its index.
private fun mergeTrackPoints(
    scope: ProducerScope<List<TrackPoint>>,
    dirtyTrackPoints: List<TrackPoint>,
    remoteTrackPoints: List<TrackPoint>?
) {
    // A null reply emits the points unmerged; otherwise the reply must hold at least as many
    // entries as dirtyTrackPoints.
    if (remoteTrackPoints != null) {
        dirtyTrackPoints.forEachIndexed { index, local ->
            val server = remoteTrackPoints[index]
            server.dirty = false
            local.merge(server)
            // The owning segment's uuid comes from the server copy, or from its trackSegment
            // object when that field is null.
            local.trackSegmentUUID = server.trackSegmentUUID ?: run {
                server.trackSegment.uuid
            }
        }
    }
    // A successful reply only sends the list; the flow ends when the collector stops or an error
    // closes it.
    scope.trySend(dirtyTrackPoints)
}

private fun handlePutError(
    scope: ProducerScope<*>,
    hike: Hike,
    e: Error,
) {
    Log.e(scope.TAG, "sync ==> failed to put track points [${hike.id}] ${hike.name}: $e")
    scope.close(e)
}

private fun cancelScope(scope: ProducerScope<*>) {
    scope.cancel()
}
