/*
 * Observes, as a Flow, every track point row whose uuid matches a given UUID, alongside the
 * inherited BaseDao operations.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.TrackPoint

@Dao
abstract class TrackPointDao : BaseDao<TrackPoint> {
    @Query("SELECT * FROM track_point WHERE uuid=:uuid")
    abstract fun fetchTrackPointByUUID(uuid: UUID): Flow<TrackPoint?>
}
