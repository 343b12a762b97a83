/*
 * Uploads one locally changed hike to the server as a fixed series of steps and tracks how far
 * each hike has got; it also sends queued deletions. syncHike chains the hike, its records, record
 * media, track segments, track points and cover image with flatMapConcat, so each step starts only
 * after the one before has emitted. Progress is stored in uploadResult after certain steps. The
 * hike ID upload queue and the deletion sets are kept in PreferencesHelper, while uploadResult is
 * in memory only. Callback-based uploads are wrapped in suspendCoroutine so they can run inside
 * the flow.
 */
package net.evvoro.evvoro.data.local.repository

import android.content.Context
import android.util.Log
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.SyncableError
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.UploadedFiles
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.data.local.repository.putDirtyRecords as putDirtyRecordsOfHike
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

object SyncHikeRepository {

    /**
     * Progress fractions recorded after each group of steps finishes. syncHike records 0.01 at the
     * start and 1.0 at the end, so the values rise 0.01, 0.1, 0.2, 0.69, 1.0.
     */
    private const val HIKE_UPLOADING_PROGRESS = 0.1
    private const val RECORDS_UPLOADING_PROGRESS = 0.2
    private const val TRACKS_UPLOADING_PROGRESS = 0.69
    /**
     * Latest progress or failure for each hike ID. An entry is removed once progress reaches 1 or
     * the hike leaves the queue. A failure entry stays until it is overwritten.
     */
    var uploadResult: MutableMap<Long, Result<Double>> = mutableMapOf()
        private set

    /**
     * Returns true only for a successful progress strictly between 0 and 1. A missing entry, a
     * failure or a finished 1.0 all return false, so a failed hike can be synced again. syncHike
     * uses this check to avoid starting a second sync of the same hike.
     */
    private fun isHikeUpdating(hike: Hike): Boolean {
        uploadResult[hike.id]?.let {
            it.getOrNull()?.let { progress ->
                if (progress > 0 && progress < 1) {
                    return true
                }
            }
        }
        //not uploading
        return false
    }

    //hikes
    internal fun putHike(hike: Hike) = flow {
        emit(
            RequestManager.mergeHike(
                hike,
                {},
                {}
            )
        )
    }

    /**
     * Sends all of the hike's records, not only the dirty ones, in one merge call.
     */
    internal fun putDirtyRecords(hike: Hike) = flow {
        emit(
            RequestManager.mergeRecords(
                hike.records,
                {},
                {}
            )
        )
    }

    /**
     * Dirty points are taken segment by segment in date order. Each one is stamped with its
     * segment's uuid so the server can attach it to that segment.
     */
    internal fun putDirtyTrackPoints(hike: Hike): Flow<Any?> {
        val trackPoints = hike.trackSegments.flatMap { segment ->
            segment.sortedTrackPointsByDate.filter { it.dirty }.onEach {
                it.trackSegmentUUID = segment.uuid
            }
        }
        return flow {
            emit(
                RequestManager.mergeTrackPoints(
                    trackPoints,
                    {},
                    {}
                )
            )
        }
    }

    /**
     * Only dirty segments are sent, each stamped with the hike's uuid first.
     */
    internal fun putDirtyTrackSegments(hike: Hike): Flow<Any?> {
        val trackSegments = hike.trackSegments.filter { it.dirty }.onEach {
            it.hikeUUID = hike.uuid
        }
        return flow {
            emit(
                RequestManager.mergeTrackSegments(
                    trackSegments,
                    {},
                    {}
                )
            )
        }
    }

    /**
     * Selects media that has a local file but no syncUrl yet. The bucket sub directory is taken
     * from the first record only. If there is no such directory or nothing to upload, the list
     * itself is emitted, so the chain still moves on to the next step.
     */
    internal suspend fun uploadDirtyRecordMedias(hike: Hike): Flow<Any?> {
        val recordMedias = hike.records.flatMap(HikingRecord::recordMedias)
            .filter { it.syncUrl.isBlank() && it.file != null }
        Log.d(TAG, "sync ==> uploadDirtyRecordMedias ${recordMedias.size}")

        val bucketSubDir = hike.records.firstOrNull()?.bucketSubdir
        if (bucketSubDir != null && recordMedias.isNotEmpty()) {
            return flow {
                emit(suspendCoroutine<UploadedFiles?> { continuation ->
                    RequestManager.postUpload(
                        bucketSubDir,
                        recordMedias.mapNotNull { it.file },
                        { uploaded ->
                            // URLs are matched to the media by position, as the files were sent
                            uploaded?.fileUrls?.forEachIndexed { index, url ->
                                if (url.isNotBlank()) recordMedias.getOrNull(index)?.syncUrl = url
                            }
                            continuation.resume(uploaded)
                        },
                        { continuation.resumeWithException(it) }
                    )
                })
            }
        }
        return flow { emit(recordMedias) }
    }

    /**
     * Bridges the callback overload below into a one-value flow. An error callback makes the flow
     * throw, and syncHike's catch then records the failure.
     */
    internal fun uploadHikeImage(hike: Hike, hikeRecordImg: File?): Flow<UploadedFiles?> = flow {
        emit(suspendCoroutine<UploadedFiles?> { continuation ->
            uploadHikeImage(
                hike,
                hikeRecordImg,
                { continuation.resume(it) },
                { continuation.resumeWithException(it) }
            )
        })
    }

    /**
     * The cover image is sent only if the hike is dirty, has no coverUrl yet and its file exists.
     * The optional record image goes after it. If nothing is to be uploaded, the success callback
     * gets an empty UploadedFiles and no request is made.
     */
    internal fun uploadHikeImage(
        hike: Hike,
        hikeRecordImg: File?,
        data: (uploadedFiles: UploadedFiles?) -> Unit,
        error: (ex: Error) -> Unit
    ) {
        val listToUpload: MutableList<File> = mutableListOf()
        val coverImage = hike.coverImage
        var sendCoverImage = false
        if (hike.dirty && hike.coverUrl.isBlank() && coverImage != null && coverImage.isFile) {
            sendCoverImage = true
            listToUpload.add(coverImage)
        }
        hikeRecordImg?.let {
            listToUpload.add(it)
        }
        if (listToUpload.isEmpty()) {
            data(UploadedFiles())
            return
        }
        val bucketSubDir = hike.bucketSubdir
        if (bucketSubDir != null) {
            Log.d(TAG, "sync ==> uploadHikeImage [${hike.id}] ${hike.name}")
            RequestManager.postUpload(
                bucketSubDir,
                listToUpload,
                { filesUploaded ->
                    var uploadError: Error? = null
                    // URLs are matched to files by position. For example, with a cover and a
                    // record image, index 0 becomes coverUrl and index 1 becomes trackImageURL.
                    // With only a record image, index 0 becomes trackImageURL.
                    filesUploaded?.fileUrls?.forEachIndexed { index, url ->
                        when {
                            // A blank URL does not stop the loop, so later URLs are still applied,
                            // but the callback then reports an error instead of data.
                            url.isBlank() -> uploadError = Error("blank url")
                            index == 0 -> {
                                // the first url belongs to the cover image when one was sent
                                if (sendCoverImage) hike.coverUrl = url else hike.trackImageURL = url
                            }
                            else -> hike.trackImageURL = url
                        }
                    }
                    val e = uploadError
                    if (e != null) {
                        error(e)
                    } else {
                        data(filesUploaded)
                    }
                },
                error
            )
        } else {
            error(Error("sendImages: storage sub dir is null"))
        }
    }

    /**
     * Every update replaces the stored value for the hike and is passed on as MessageUploadResult.
     * A progress of 1 or more is passed on a second time and then removed from uploadResult.
     */
    internal fun updateUploadResult(hike: Hike, result: Result<Double>) {
        uploadResult[hike.id] = result
        val message =
            MessageEvent.MessageUploadResult(hike, result)
        EventBus.getDefault().postSticky(message)
        result.onSuccess { progress ->
            // can be 0 to 1
            Log.d(
                TAG,
                "sync ==> [$progress] sync the activity: [${hike.id}] ${hike.name}"
            )
            if (progress >= 1) {
                EventBus.getDefault().removeStickyEvent(message)
                uploadResult.remove(hike.id)
            }
        }.onFailure {
            val ex = it as Error
            Log.e(
                TAG,
                "sync ==> failed to sync the activity: [${hike.id}] ${hike.name} | error: $ex"
            )
        }
    }

    /**
     * Each of the five deletion sets is sent as its own request. The deletions do not depend on
     * one another, and one failing does not stop the rest.
     */
    fun deleteAllSyncables() {
        val expungedHikes = PreferencesHelper.expungedHikes
        Log.d(TAG, "Delete syncables ==> Hikes ${expungedHikes.size}")
        RequestManager.deleteHikes(
            expungedHikes.toList(),
            { deleted ->
                if (deleted != null) {
                    // Re-reads the stored set and removes only the IDs the server returned. Any ID
                    // not in the returned list stays and is sent again next time.
                    val hikeIDs = PreferencesHelper.expungedHikes.toMutableSet()
                    hikeIDs.removeAll(deleted.toSet())
                    PreferencesHelper.expungedHikes = hikeIDs
                }
            },
            { Log.e(TAG, "Delete syncables <== failed to delete hikes: $it") }
        )

        val expungedRecords = PreferencesHelper.expungedRecords
        Log.d(TAG, "Delete syncables ==> Records ${expungedRecords.size}")
        RequestManager.deleteRecords(
            expungedRecords.toList(),
            { deleted ->
                if (deleted != null) {
                    val recordIDs = PreferencesHelper.expungedRecords.toMutableSet()
                    recordIDs.removeAll(deleted.toSet())
                    PreferencesHelper.expungedRecords = recordIDs
                }
            },
            { Log.e(TAG, "Delete syncables <== failed to delete records: $it") }
        )

        val expungedTrackSegments = PreferencesHelper.expungedTrackSegments
        Log.d(TAG, "Delete syncables ==> Track Segments \$${expungedTrackSegments.size}")
        RequestManager.deleteTrackSegments(
            expungedTrackSegments.toList(),
            { deleted ->
                if (deleted != null) {
                    val ids = PreferencesHelper.expungedTrackSegments.toMutableSet()
                    ids.removeAll(deleted.toSet())
                    PreferencesHelper.expungedTrackSegments = ids
                }
            },
            { Log.e(TAG, "Delete syncables <== failed to delete track segments: $it") }
        )

        val expungedTrackPoints = PreferencesHelper.expungedTrackPoints
        Log.d(TAG, "Delete syncables ==> Track Points ${expungedTrackPoints.size}")
        RequestManager.deleteTrackPoints(
            expungedTrackPoints.toList(),
            { deleted ->
                if (deleted != null) {
                    val ids = PreferencesHelper.expungedTrackPoints.toMutableSet()
                    ids.removeAll(deleted.toSet())
                    PreferencesHelper.expungedTrackPoints = ids
                }
            },
            { Log.e(TAG, "Delete syncables <== failed to delete track points: $it") }
        )

        val expungedStorageURLs = PreferencesHelper.expungedStorageURLs
        Log.d(TAG, "Delete syncables ==> Storage Urls ${expungedStorageURLs.size}")
        RequestManager.deleteStorage(
            expungedStorageURLs.toList(),
            { deleted ->
                if (deleted != null) {
                    val storageURLs = PreferencesHelper.expungedStorageURLs.toMutableSet()
                    storageURLs.removeAll(deleted.toSet())
                    PreferencesHelper.expungedStorageURLs = storageURLs
                }
            },
            { Log.e(TAG, "Delete syncables <== failed to delete storage urls: $it") }
        )
    }

    /**
     * Fetches the hike from the server and saves its track segments (with their points) and its
     * records in Room under the hike's row, not dirty, as ActivityViewModel saves a hike synced
     * from the server; the row's counts then drop its download. Gives the error, or null.
     */
    suspend fun downloadHike(context: Context, hike: Hike): Error? {
        if (!hike.isOnEvvoroCloud()) return Error(context.getString(SyncableError.NOT_ON_EVVORO_CLOUD.stringID))
        return suspendCoroutine<Result<Hike?>> { continuation ->
            RequestManager.router.getHike(hike.encodedID).send(
                success = { _, _, value -> continuation.resume(Result.success(value)) },
                failure = { _, _, error -> continuation.resume(Result.failure(error)) },
            )
        }.mapCatching { remoteHike ->
            remoteHike?.let {
                hike.trackSegments = it.trackSegments
                hike.records = it.records
            }
            HikeRepository.getInstance().upsertWholeHike(hike, false).getOrThrow()
        }.exceptionOrNull() as Error?
    }

    fun isHikeInQueue(hike: Hike): Boolean {
        return PreferencesHelper.uploadHikeIDs.contains(hike.id)
    }

    fun removeHikeFromUploadQueue(hikeID: Long) {
        val hikeIDs = PreferencesHelper.uploadHikeIDs.toMutableSet()
        hikeIDs.remove(hikeID)
        PreferencesHelper.uploadHikeIDs = hikeIDs
        uploadResult.remove(hikeID)
    }

    /**
     * Imported hikes are never queued. Removing the hike first also clears its uploadResult entry,
     * so a re-queued hike starts with no old progress or failure.
     */
    fun addHikeToUploadQueue(hike: Hike) {
        if (hike.imported) return
        removeHikeFromUploadQueue(hike.id)
        val hikeIDs = PreferencesHelper.uploadHikeIDs.toMutableSet()
        hikeIDs.add(hike.id)
        PreferencesHelper.uploadHikeIDs = hikeIDs
        EventBus.getDefault().postSticky(MessageEvent.MessageUploadHikes)
    }

    /**
     * Guards run in order. A hike that is imported or not dirty is dropped from the queue. A hike
     * with no network gets a failure result. A hike already in progress is skipped.
     */
    suspend fun syncHike(hike: Hike) {
        if (hike.imported || !hike.isDirty()) {
            removeHikeFromUploadQueue(hike.id)
            return
        }
        if (!NetworkManager.isNetworkReachable()) {
            updateUploadResult(hike, Result.failure(Error("network is unreachable")))
            return
        }
        if (isHikeUpdating(hike)) {
            Log.e(
                TAG,
                "the hike [${hike.id}] ${hike.name} is syncing, so ignore"
            )
            return
        }
        updateUploadResult(hike, Result.success(0.01))
        Log.d(TAG, "sync ==> start sync [${hike.id}] ${hike.name}")

        hike.isOnEvvoroCloud()

        // Each inner flow emits exactly once, so the chain runs each step a single time. Any
        // exception stops all later steps and is recorded as a failure by catch. In that case
        // collect never runs, and the 1.0 result is stored only after every step has succeeded.
        flow { emit(hike) }
            .flatMapConcat { putHike(it) }
            .map { updateUploadResult(hike, Result.success(HIKE_UPLOADING_PROGRESS)) }
            .flatMapConcat { putDirtyRecordsOfHike(hike) }
            .flatMapConcat { uploadDirtyRecordMedias(hike) }
            .map { updateUploadResult(hike, Result.success(RECORDS_UPLOADING_PROGRESS)) }
            .flatMapConcat { putDirtyTrackSegments(hike) }
            .flatMapConcat { putDirtyTrackPoints(hike) }
            .map { updateUploadResult(hike, Result.success(TRACKS_UPLOADING_PROGRESS)) }
            .flatMapConcat { uploadHikeImage(hike, null) }
            .map { HikeRepository.getInstance().upsertWholeHike(hike, false).getOrThrow() }
            .catch { updateUploadResult(hike, Result.failure(Error(it))) }
            .collect(SyncHikeFinishCollector(hike))
    }
}
