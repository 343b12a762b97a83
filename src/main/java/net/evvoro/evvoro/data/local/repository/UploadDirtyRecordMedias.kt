/*
 * Turns the callback-based RequestManager.postUpload into a flow. The files of the dirty record
 * medias go up in one request. On success, the returned URLs are written back onto the medias that
 * had a file, by position, and the list is sent. On failure, the error is logged and the channel
 * closes with it.
 */
package net.evvoro.evvoro.data.local.repository

import android.util.Log

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.UploadedFiles

/**
 * Uploads a batch of dirty [RecordMedia] files and maps the resulting URLs.
 *
 * Returns a cold [Flow] that emits the processed [RecordMedia] list or an error.
 */
internal fun SyncHikeRepository.uploadDirtyRecordMedias(
    bucketSubdir: String,
    dirtyRecordMedias: List<RecordMedia>,
    hike: Hike
): Flow<List<RecordMedia>> = callbackFlow {
    // Medias with a null file are left out of the upload.
    val files = dirtyRecordMedias.mapNotNull { it.file }

    RequestManager.postUpload(
        bucketSubdir,
        files,
        { uploadedFiles: UploadedFiles? ->
            onUploadSuccess(dirtyRecordMedias, uploadedFiles)
        },
        { error: Error ->
            logUploadFailure(hike, error)
        },
    )

    // [awaitClose]: The block executed when the coroutine is cancelled or closed
    awaitClose {
        cancel()
    }
}

private fun SendChannel<List<RecordMedia>>.onUploadSuccess(
    dirtyRecordMedias: List<RecordMedia>,
    uploadedFiles: UploadedFiles?
) {
    // URLs map by index to the medias with a file, as their files were sent; a blank URL or one
    // past those medias leaves syncUrl unchanged, e.g. three URLs for two medias set only the
    // first two.
    val uploadedMedias = dirtyRecordMedias.filter { it.file != null }
    uploadedFiles?.fileUrls?.forEachIndexed { index, url ->
        if (index < uploadedMedias.size && url.isNotBlank()) {
            uploadedMedias[index].syncUrl = url
        }
    }
    trySendProcessed(dirtyRecordMedias)
}

private fun SendChannel<List<RecordMedia>>.trySendProcessed(dirtyRecordMedias: List<RecordMedia>) {
    trySend(dirtyRecordMedias)
}

private fun SendChannel<List<RecordMedia>>.logUploadFailure(hike: Hike, error: Error) {
    Log.e(TAG, "sync ==> failed to upload record images [${hike.id}] ${hike.name}: $error")
    // Closing with the error makes the flow's collector fail with it.
    closeChannel(error)
}

/*
 * Helper to link channel closure with error reporting
 */
private fun SendChannel<*>.closeChannel(cause: Throwable? = null) = close(cause)
