/*
 * Uploads a hike's dirty records and emits them back after merging the server's reply, through a
 * flow built with callbackFlow. putDirtyRecords picks the records and hands them to
 * RequestManager.putRecords, then suspends in awaitClose. On success the callback runs
 * mergeRecords, which sends the merged list and closes the flow. On failure it runs
 * handlePutError, which closes the flow with the error.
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
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.remote.api.RequestManager

fun SyncHikeRepository.putDirtyRecords(hike: Hike): Flow<List<HikingRecord>> = callbackFlow {
    val dirtyRecords = ArrayList<HikingRecord>()
    hike.records.forEach { record ->
        if (record.dirty) {
            dirtyRecords.add(record)
        }
    }

    // Every uploaded record is stamped with this hike's uuid first; with five records of which two
    // are dirty, only those two are stamped and sent.
    dirtyRecords.forEach { record ->
        record.hikeUUID = hike.uuid
    }

    Log.d(TAG, "sync ==> put dirty records ${dirtyRecords.size}")
    RequestManager.putRecords(
        dirtyRecords,
        { remoteRecords -> mergeRecords(this, dirtyRecords, remoteRecords) },
        { e -> handlePutError(this, hike, e) }
    )

    // Closing the channel, or cancelling collection, cancels the producer scope.
    awaitClose { cancelScope(this) }
}

// The server answers in the same order, so each local record is merged with the entry at its index.
private fun mergeRecords(
    scope: ProducerScope<List<HikingRecord>>,
    dirtyRecords: List<HikingRecord>,
    remoteRecords: List<HikingRecord>?
) {
    // A null reply sends the local records back unmerged, with their dirty flags untouched;
    // otherwise the reply needs at least as many entries as dirtyRecords.
    if (remoteRecords != null) {
        dirtyRecords.forEachIndexed { index, local ->
            val server = remoteRecords[index]
            server.dirty = false
            local.merge(server)

            // When the server copy carries no hikeUUID, the uuid of its hike object is used
            // instead.
            local.hikeUUID = server.hikeUUID ?: run {
                server.hike.uuid
            }
        }
    }
    scope.trySend(dirtyRecords)
    scope.close()
}

private fun handlePutError(
    scope: ProducerScope<*>,
    hike: Hike,
    e: Error,
) {
    Log.e(scope.TAG, "sync ==> failed to put records [${hike.id}] ${hike.name}: $e")
    // Closing with the error makes collection of the flow throw it.
    scope.close(e)
}

private fun cancelScope(scope: ProducerScope<*>) {
    scope.cancel()
}
