/*
 * Wraps the track segment DAO. Reads pass straight through, while upsert and delete turn
 * exceptions into Result failures. Upsert rejects a segment whose hikeID equals
 * PreferenceValue.NULL_ID, sets the dirty flag and copies the row id back onto the entity. Delete
 * records the UUIDs of cloud segments in PreferencesHelper.expungedTrackSegments. One shared
 * instance is created lazily.
 */
package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import java.util.UUID

class TrackSegmentRepository(
    private val trackSegmentDao: TrackSegmentDao
) {
    fun fetchTrackSegmentByUUID(uuid: UUID) = trackSegmentDao.fetchTrackSegmentByUUID(uuid)

    fun fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(hikeId: Long) =
        trackSegmentDao.fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(hikeId)

    fun fetchNumberOfTrackSegments(hikeId: Long) = trackSegmentDao.fetchNumberOfTrackSegments(hikeId)

    /**
     * Unlike the track point save, no transaction is opened here. The DAO call stands alone.
     */
    fun upsert(entity: TrackSegment, isDirty: Boolean = true): Result<TrackSegment> = when {
        entity.hikeID == PreferenceValue.NULL_ID.value -> Result.failure(Error("The hike id didn't exist"))
        else -> try {
            entity.dirty = isDirty
            // A result of -1 leaves entity.id unchanged. Otherwise the returned row id is stored
            // on the entity.
            with(trackSegmentDao) { upsert(entity).takeIf { it != -1L }?.let { id -> entity.id = id } }
            Result.success(entity)
        } catch (e: Exception) {
            Result.failure(Error(e.message))
        }
    }

    fun delete(entity: TrackSegment): Result<Long> = try {
        trackSegmentDao.delete(entity)
        // Segments that exist only locally are removed without being recorded. Cloud ones are
        // added to a copied set, which is then reassigned.
        if (entity.isOnEvvoroCloud()) {
            PreferencesHelper.expungedTrackSegments =
                PreferencesHelper.expungedTrackSegments.toMutableSet().apply { add(entity.uuid.toString()) }
        }
        Result.success(entity.id)
    } catch (e: Exception) {
        Result.failure(Error("Failed to delete track segment: ${e.message}"))
    }

    companion object {
        @Volatile
        private var instance: TrackSegmentRepository? = null
        /**
         * The lock is taken only while no instance exists. The DAO argument matters only on that
         * first call.
         */
        fun getInstance(trackSegmentDao: TrackSegmentDao = AppDatabase.getInstance().trackSegmentDAO()) =
            instance ?: synchronized(this) { instance ?: TrackSegmentRepository(trackSegmentDao).also { instance = it } }
    }
}
