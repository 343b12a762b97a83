/*
 * Keeps hike rows, their records, track segments and points, and each hike's folder on disk in
 * step, behind one shared repository instance. Reads go straight to the DAO as flows keyed by the
 * stored user's ID. Writes pass through upsertHike, which sets the dirty flag, saves the row,
 * queues cloud hikes for upload and announces new hikes. upsertWholeHike must save the hike before
 * its children so they get its row ID. Deletion removes the folder first, then the row, and
 * records cloud UUIDs or local image URLs in preference sets of expunged items.
 */
package net.evvoro.evvoro.data.local.repository

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.SyncableError
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.HikeDao
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

class HikeRepository(private val hikeDao: HikeDao) {
    companion object {
        @Volatile
        private var instance: HikeRepository? = null
        /**
         * Double-checked locking: the volatile field gives a lock-free fast path, and the second
         * null check inside the lock stops two threads from each building an instance. The hikeDao
         * argument only takes effect on the first call; later calls return the existing instance.
         */
        fun getInstance(hikeDao: HikeDao = AppDatabase.getInstance().hikeDAO()): HikeRepository {
            return instance ?: synchronized(this) {
                instance ?: HikeRepository(hikeDao).also { instance = it }
            }
        }
    }

    // region fetchHikes
    fun fetchMyLastHike(): Flow<Hike?> {
        // With no stored user, the query uses a freshly generated random UUID instead of a user
        // ID.
        return hikeDao.fetchMyLastHikes(PreferencesHelper.getUser()?.id ?: UUID.randomUUID())
    }

    fun fetchHikes(imported: Boolean): Flow<List<Hike>> {
        val userID = PreferencesHelper.getUser()?.id ?: UUID.randomUUID()
        return if (imported) {
            hikeDao.fetchImportedHikes(userID)
        } else {
            hikeDao.fetchMyHikes(userID)
        }
    }

    fun fetchDirtyOwnHikes(): Flow<List<Hike>> {
        val userID = PreferencesHelper.getUser()?.id ?: UUID.randomUUID()
        return hikeDao.fetchDirtyHikes(userID)
    }

    fun fetchBoundGearListHikes(gearListID: UUID): Flow<List<Hike>> {
        val userID = PreferencesHelper.getUser()?.id ?: UUID.randomUUID()
        return hikeDao.fetchBoundGearListHikes(userID, gearListID)
    }

    /**
     * distinctUntilChanged drops emissions equal to the previous one, so collectors are not re-run
     * by table writes that leave this hike unchanged.
     */
    fun fetchHikeByIdDistinct(id: Long) : Flow<Hike?> {
        return hikeDao.fetchHikeById(id).distinctUntilChanged()
    }

    fun fetchHikeByUUID(uuid: UUID): Flow<Hike?> {
        return hikeDao.fetchHikeByUUID(uuid)
    }

    fun fetchHikeByEncodedID(encodedID: String): Flow<Hike?> {
        return hikeDao.fetchHikeByEncodedID(encodedID)
    }

    fun fetchHikeByPathname(pathname: String): Flow<Hike?> {
        return hikeDao.fetchHikeByPathname(pathname)
    }

    fun fetchHikesNotFitUser(): Flow<List<Hike>> {
        // Unlike the other queries, this one passes the user ID through as null when no user is
        // stored.
        return hikeDao.fetchHikesNotFitUser(PreferencesHelper.getUser()?.id)
    }
    // endregion


    // region operations
    fun upsertHikes(hikes: List<Hike>, forcedDirty: Boolean = false): Flow<Result<List<Hike>>> {
        // An empty list emits success at once. Otherwise the flow emits exactly one result and
        // then stays open in awaitClose until the collector cancels. The default here is
        // forcedDirty = false, while upsertHike defaults to true.
        return channelFlow {
            if (hikes.isEmpty()) {
                trySend(Result.success(hikes)); awaitClose { cancel() }; return@channelFlow
            }
            val upsertedHikes = mutableListOf<Hike>()
            hikes.forEach { hike ->
                val managedHike = fetchHikeByUUID(hike.uuid).first()
                if (managedHike != null) {
                    // Copying the stored row's ID onto an incoming hike with the same UUID makes
                    // the DAO upsert overwrite that row instead of adding a duplicate.
                    hike.id = managedHike.id
                }

                // Hikes that fail to upsert are left out
                upsertHike(hike, forcedDirty).getOrNull()?.let { upsertedHikes.add(it) }
            }
            // If even one hike fails, the whole batch is reported as a failure with the localized
            // not-fully-synced message, though the other hikes are already saved. For example,
            // saving 4 of 5 hikes gives a failure.
            if (upsertedHikes.size != hikes.size) {
                val notFullySyncedError = Error(EvvoroApplication.appContext().getString(SyncableError.NOT_FULLY_SYNCED.stringID))
                trySend(Result.failure(notFullySyncedError))
            } else {
                trySend(Result.success(upsertedHikes))
            }
            awaitClose { cancel() }
        }
    }

    fun upsertHike(entity: Hike, forcedDirty: Boolean = true): Result<Hike> {
        try {
            // This has to be worked out before the upsert, because a successful insert replaces
            // the ID with the new row ID.
            val inserted = entity.id == PreferenceValue.NULL_ID.value

            // Any dirty value already on the entity is overwritten, so callers choose dirtiness
            // only through forcedDirty.
            entity.dirty = forcedDirty
            entity.updateDataWithTracksAndRecords()

            val id = hikeDao.upsert(entity)
            // A return of -1 leaves the existing ID in place.
            if (id != -1L) entity.id = id

            // Only dirty hikes that already exist on the cloud are queued for upload. Clean
            // writes, such as those from deleteTrackImage, are never queued.
            if (entity.dirty && entity.isOnEvvoroCloud()) {
                SyncHikeRepository.addHikeToUploadQueue(entity)
            }

            // Post to eventbus
            if (inserted && !entity.imported) {
                EventBus.getDefault().post(MessageEvent.MessageActivityDidInsert(entity))
            }
            return Result.success(entity)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to upsert the activity: ${e.message}"))
        }
    }

    suspend fun upsertWholeHike(hike: Hike, forcedDirty: Boolean): Result<Hike> {
        try {
            // Remember to make it root value first
            upsertHike(hike, forcedDirty).onFailure { fail(TAG, (it as Error).toString()) }

            // After upsertHike, hike.id holds the row ID of the saved hike, which the records and
            // segments need as their foreign key.
            val newHikeId = hike.id
            hike.records.let {
                upsertHikingRecords(it, newHikeId, forcedDirty).onFailure { error -> fail(TAG, (error as Error).toString()) }
            }
            hike.trackSegments.let {
                upsertTrackSegments(it, newHikeId, forcedDirty).onFailure { error -> fail(TAG, (error as Error).toString()) }
            }
            return Result.success(hike)
        } catch (e: Exception) {
            return Result.failure(Error("$e"))
        }
    }

    suspend fun deleteHike(hike: Hike): Result<Long> {
        // ---- Delete the actual records ----
        // Delete the hike directory
        val hikeRootDir = getHikeDir(hike.id)
        FileUtils.deleteFile(hikeRootDir).let {
            if (!it) {
                // If the folder can't be deleted, the method returns before touching the database,
                // so the row stays and the delete can be retried.
                return Result.failure(Error("Failed to delete the hike dir: ${hikeRootDir.absolutePath}"))
            }
        }
        // Delete from local database
        try {
            hikeDao.delete(hike)

            // Cache all deleted activities as expunged
            if (hike.isOnEvvoroCloud()) {
                // The set is read, copied, extended and written back. Adding a UUID that is
                // already present leaves the set unchanged.
                PreferencesHelper.setExpungedHikes(
                    PreferencesHelper.getExpungedHikes().toMutableSet().apply {
                        add(hike.uuid.toString())
                    }
                )
            } else {
                // Register local Evvoro Storage images as expunged assets
                hike.trackImageURL?.let {
                    PreferencesHelper.setExpungedStorageURLs(
                        PreferencesHelper.getExpungedStorageURLs().toMutableSet().apply {
                            add(it)
                        }
                    )
                }
            }
            // Post to EventBus
            if (!hike.imported) {
                EventBus.getDefault().post(MessageEvent.MessageActivityDidDelete(hike))
            }
            return Result.success(hike.id)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to delete the activity: ${e.message}"))
        }
    }
    // endregion


    // region operations : TrackSegments and HikingRecords
    private suspend fun upsertHikingRecords(records: List<HikingRecord>, newHikeId: Long, dirty: Boolean): Result<Boolean> {
        try {
            records.forEach {
                it.hikeID = newHikeId
                // Each record gets the parent's row ID before it is saved. A failed record is
                // logged and skipped, so the method still returns success.
                HikingRecordRepository.getInstance().upsert(it, dirty).onFailure { error -> fail(TAG, (error as Error).toString()) }
            }
            return Result.success(true)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to upsert record: $e"))
        }
    }

    private suspend fun upsertTrackSegments(tracks: List<TrackSegment>, newHikeId: Long, dirty: Boolean): Result<Boolean> {
        try {
            tracks.forEach {
                // Points are saved only after their segment, because they need the segment's saved
                // ID, not the in-memory one.
                it.hikeID = newHikeId

                // A segment that fails to upsert is skipped together with its points
                TrackSegmentRepository.getInstance().upsert(it, dirty).onSuccess { savedTrack ->
                    it.trackPoints.forEach { point ->
                        point.trackSegmentId = savedTrack.id
                        TrackPointRepository.getInstance().upsertTrackPointAndLocation(point, dirty)
                            .onFailure { error -> fail(TAG, (error as Error).toString()) }
                    }
                }
            }
            return Result.success(true)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to upsert track segments: $e"))
        }
    }
    // endregion


    // region file utilities
    suspend fun addCover(hike: Hike, fromFile: File): Result<File> {
        try {
            // The cover file is named by DateUtils.now() inside the hike's folder, which is
            // created here if missing.
            val toFilePath = "${getHikeDir(hike.id).absolutePath}${File.separator}${DateUtils.now()}"
            return Result.success(FileUtils.compressImage(fromFile, File(toFilePath)))
        } catch (e: Exception) {
            return Result.failure(Error("Failed to add hike cover: ${e.message}"))
        }
    }

    fun deleteCover(cover: File): Result<Boolean> {
        // Delete the cover image
        if (!FileUtils.deleteFile(cover)) {
            return Result.failure(Error("deleteCover(): Failed to delete the cover image: ${cover.absolutePath}"))
        }
        return Result.success(true)
    }

    fun deleteTrackImage(entity: Hike): Result<Hike> {
        // A hike without a track image URL is returned unchanged without being written.
        entity.trackImageURL?.let {
            // Register local Evvoro Storage assets as expunged assets
            PreferencesHelper.setExpungedStorageURLs(
                PreferencesHelper.getExpungedStorageURLs().toMutableSet().apply {
                    add(it)
                }
            )

            // Clear track image URL
            entity.trackImageURL = null
            // Saved with dirty = false, so this change is never queued for upload.
            return upsertHike(entity, false)
        }
        return Result.success(entity)
    }
    // endregion


    // region others
    fun section(entity: Hike): String {
        // Imported hikes are grouped by year and month of createdAt, and recorded hikes by their
        // start time.
        return DateUtils.yearMonthFormat().format(
            if (entity.imported) entity.createdAt else entity.start
        )
    }

    fun removeNotOwnHikes() {
        val userID = PreferencesHelper.getUser()?.id ?: UUID.randomUUID()
        // The stored user's ID is passed to removeHikesByUser, or a fresh random UUID when no user
        // is stored.
        hikeDao.removeHikesByUser(userID)
    }
    // endregion


    // region class methods
    fun hikesRootDir(context: Context): File {
        val hikesRootDir = File("${context.filesDir.absolutePath}/hikes")
        // mkdirs runs on every call where the folder is missing, so callers can rely on the folder
        // existing afterwards.
        if (!hikesRootDir.exists()) hikesRootDir.mkdirs()
        return hikesRootDir
    }

    fun getHikeDir(hikeID: Long, context: Context = EvvoroApplication.appContext()): File {
        // Each hike's folder is named after its numeric row ID, so a hike should be saved before
        // its folder is used. For example, ID 42 maps to hikes/42 under filesDir.
        val hikeDir = File(hikesRootDir(context), hikeID.toString())
        if (!hikeDir.exists()) hikeDir.mkdirs()
        return hikeDir
    }
    // endregion
}
