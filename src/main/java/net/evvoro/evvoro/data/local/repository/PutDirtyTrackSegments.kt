/*
 * Uploads a given list of dirty track segments and emits the same list after merging the server's
 * reply, through a flow built with callbackFlow. RequestManager.putTrackSegments calls one of two
 * callbacks. Success runs mergeTrackSegments, which sends the list. Failure runs handlePutError,
 * which closes the flow with the error so the collector sees it.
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
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.api.RequestManager

fun SyncHikeRepository.putDirtyTrackSegments(
    dirtyTrackSegments: List<TrackSegment>,
    hike: Hike,
): Flow<List<TrackSegment>> = callbackFlow {
    Log.d(TAG, "sync ==> put dirty track segments ${dirtyTrackSegments.size}")
    // The hike only names the upload in the error log; the segments' hikeUUID is not set before
    // sending.
    RequestManager.putTrackSegments(
        dirtyTrackSegments,
        { remoteTrackSegments -> mergeTrackSegments(this, dirtyTrackSegments, remoteTrackSegments) },
        { e -> handlePutError(this, hike, e) }
    )

    awaitClose { cancelScope(this) }
}

// The server answers in the same order, so each local track segment is merged with the entry at its index.
private fun mergeTrackSegments(
    scope: ProducerScope<List<TrackSegment>>,
    dirtyTrackSegments: List<TrackSegment>,
    remoteTrackSegments: List<TrackSegment>?
) {
    // A null reply emits the segments unmerged; otherwise every index of dirtyTrackSegments must
    // exist in the reply.
    if (remoteTrackSegments != null) {
        dirtyTrackSegments.forEachIndexed { index, local ->
            val server = remoteTrackSegments[index]
            server.dirty = false
            local.merge(server)
            // hikeUUID is taken from the server copy, or from its hike object when the field is
            // null.
            local.hikeUUID = server.hikeUUID ?: run {
                server.hike.uuid
            }
        }
    }
    scope.trySend(dirtyTrackSegments)
}

private fun handlePutError(
    scope: ProducerScope<*>,
    hike: Hike,
    e: Error,
) {
    Log.e(scope.TAG, "sync ==> failed to put track segments [${hike.id}] ${hike.name}: $e")
    scope.close(e)
}

private fun cancelScope(scope: ProducerScope<*>) {
    // Runs from awaitClose, so the producer scope is cancelled once the flow's channel is closed
    // or collection stops.
    scope.cancel()
}
