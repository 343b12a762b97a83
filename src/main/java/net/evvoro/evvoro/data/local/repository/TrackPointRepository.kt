/*
 * Saves and deletes track points through a Room DAO, keeping each point's location row in step
 * with it. A save first writes the point's location through HikingLocationRepository, copies that
 * location's id onto the point, then writes the point inside a database transaction. Every path
 * reports its outcome as a Result. Deleting a point already on the cloud adds its UUID to a set
 * kept in PreferencesHelper.
 */
package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import java.util.UUID

class TrackPointRepository(
    private val trackPointDao: TrackPointDao
) {
    fun fetchTrackPointByUUID(uuid: UUID) = trackPointDao.fetchTrackPointByUUID(uuid)

    suspend fun delete(point: TrackPoint): Result<Long> = try {
        trackPointDao.delete(point)
        // Only points already on the cloud are recorded. The set is copied and reassigned rather
        // than changed in place, so the preference setter always receives a new value.
        if (point.isOnEvvoroCloud()) {
            PreferencesHelper.expungedTrackPoints =
                PreferencesHelper.expungedTrackPoints.toMutableSet().apply { add(point.uuid.toString()) }
        }
        Result.success(point.id)
    } catch (e: Exception) {
        Result.failure(Error("Failed to delete track point: ${e.message}"))
    }

    suspend fun upsertTrackPointAndLocation(
        point: TrackPoint = TrackPoint(),
        isDirty: Boolean = true
    ): Result<TrackPoint> = try {
        // A point must belong to a segment before its location is written.
        if (point.trackSegmentId == 0L) fail(TAG, "track segment id is empty")
        point.dirty = isDirty
        // The location takes the point's timestamp before it is saved.
        point.location.date = point.date
        val location = HikingLocationRepository.getInstance().upsert(point.location)
        // If the location write fails, the point is not written and the location's failure is
        // passed on instead.
        val result = if (location.isSuccess) {
            point.locationID = location.getOrThrow().id
            upsert(point)
        } else location
        result.exceptionOrNull()?.let { fail(TAG, (it as Error).toString()) }
        // The same point object is returned, now holding both its location id and its row id.
        Result.success(point)
    } catch (e: Exception) {
        Result.failure(Error(e.message))
    }

    private fun upsert(point: TrackPoint): Result<TrackPoint> = when {
        point.trackSegmentId == 0L -> Result.failure(Error("insert(entity=$point): The segment id didn't exist"))
        point.locationID == 0L -> Result.failure(Error("insert(entity=$point): The location id didn't exist"))
        else -> try {
            with(AppDatabase.getInstance()) {
                runInTransaction(Runnable {
                    // A return of -1 keeps the id the point already has. Any other value becomes
                    // the point's new row id.
                    trackPointDao.upsert(point).takeIf { it != -1L }?.let { id -> point.id = id }
                })
            }
            Result.success(point)
        } catch (e: Exception) {
            Result.failure(Error(e.message))
        }
    }

    companion object {
        @Volatile
        private var instance: TrackPointRepository? = null

        /**
         * The DAO argument is only used on the first call. Later calls return the cached instance
         * and ignore it.
         */
        fun getInstance(trackPointDao: TrackPointDao = AppDatabase.getInstance().trackPointDAO()) =
            instance ?: synchronized(this) { instance ?: TrackPointRepository(trackPointDao).also { instance = it } }
    }
}
