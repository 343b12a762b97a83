/*
 * Wraps the callback upload of a hike cover image in a flow that emits the hike once on success
 * and fails with the upload error otherwise. A non-empty URL list marks the hike dirty so that
 * later steps upsert it.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log

import java.io.File

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.UploadedFiles

/**
 * Upload hike image to remote server
 */
internal fun SyncHikeRepository.uploadHikeImage(
    hike: Hike,
    trackImage: File
): Flow<Hike> = callbackFlow {
    Log.d(TAG, "sync ==> upload hike cover [${hike.id}] ${hike.name}")
    uploadHikeImage(hike, trackImage,
        { uploadedFiles: UploadedFiles? ->
            uploadedFiles?.fileUrls?.also { urls ->
                if (urls.isNotEmpty()) {
                    // file url was changed
                    hike.dirty = true       // hike entity needs to upsert
                }
            }

            // Progress of 0.05 is reported on every success callback, whether or not URLs came
            // back.
            updateUploadResult(hike, Result.success(0.05))
            trySend(hike)
        },
        { error: Error ->
            Log.e(TAG, "sync ==> failed to update hike images for hike [${hike.id}] ${hike.name}: $error")
            // Closing with the error makes collectors fail instead of waiting in awaitClose.
            closeChannel(error)
        })

    // [awaitClose]: The block executed when the coroutine is cancelled or closed
    awaitClose {
        cancel()
    }
}

/*
 * Helper to link channel closure with error reporting
 */
private fun SendChannel<*>.closeChannel(cause: Throwable? = null) = close(cause)
