/*
 * Uploads one hike and emits it after folding in the server's reply, through a flow built with
 * callbackFlow. The hike goes to RequestManager.putHikes as a one-element list. On success,
 * mergeHike sends the updated hike. On failure, handlePutError closes the flow with the error.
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
import net.evvoro.evvoro.data.remote.api.RequestManager

fun SyncHikeRepository.putHike(hike: Hike): Flow<Hike> = callbackFlow {
    Log.d(TAG, "sync ==> put hike [${hike.id}] ${hike.name}")
    RequestManager.putHikes(
        listOf(hike),
        { remoteHikes -> mergeHike(this, hike, remoteHikes) },
        { e -> handlePutError(this, hike, e) }
    )

    awaitClose { cancelScope(this) }
}

private fun mergeHike(
    scope: ProducerScope<Hike>,
    hike: Hike,
    remoteHikes: List<Hike>?
) {
    // Only the first returned hike is used; a null or empty reply emits the local hike unchanged.
    remoteHikes?.firstOrNull()?.let {
        it.dirty = false
        hike.merge(it)
        // These fields are copied one by one from the server copy after merge.
        hike.pageView = it.pageView
        hike.loadWeights = it.loadWeights
        hike.fitnessLevel = it.fitnessLevel
        hike.representativePoint = it.representativePoint
    }
    scope.trySend(hike)
}

private fun handlePutError(
    scope: ProducerScope<*>,
    hike: Hike,
    e: Error,
) {
    Log.e(scope.TAG, "sync ==> failed to put hike [${hike.id}] ${hike.name}: $e")
    scope.close(e)
}

private fun cancelScope(scope: ProducerScope<*>) {
    scope.cancel()
}
