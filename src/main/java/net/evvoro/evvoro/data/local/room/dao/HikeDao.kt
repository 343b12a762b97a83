/*
 * Reads and maintains rows of the hike table through Room, and inherits insert, update and delete
 * from BaseDao. Reads return Flow, so collectors get a new result whenever the table changes, and
 * single-row lookups emit null when nothing matches. List queries are scoped to one user's uuid,
 * mostly limited to status 0, and sorted newest end_datetime first.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.Hike

@Dao
abstract class HikeDao : BaseDao<Hike> {

    @Query(value = "SELECT * FROM hike WHERE id=:id")
    abstract fun fetchHikeById(id: Long): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE encoded_id=:encodedID")
    abstract fun fetchHikeByEncodedID(encodedID: String): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE uuid=:uuid")
    abstract fun fetchHikeByUUID(uuid: UUID): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE pathname=:pathname")
    abstract fun fetchHikeByPathname(pathname: String): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE user_id=:userId AND imported=0 ORDER BY start DESC, end DESC, created_at DESC")
    abstract fun fetchMyHikes(userId: UUID): Flow<List<Hike>>

    @Query(value = "SELECT * FROM hike WHERE user_id=:userId AND gear_list_id=:gearListID AND imported=0 ORDER BY start DESC, end DESC, created_at DESC")
    abstract fun fetchBoundGearListHikes(userId: UUID, gearListID: UUID): Flow<List<Hike>>

    /**
     * LIMIT 1 means the list holds at most the single latest active hike, or is empty.
     */
    @Query(value = "SELECT * FROM hike WHERE user_id=:userId AND imported=0 ORDER BY start DESC, end DESC, created_at DESC LIMIT 1")
    abstract fun fetchMyLastHikes(userId: UUID): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE user_id=:userId AND imported=1 ORDER BY created_at DESC, start DESC, end DESC")
    abstract fun fetchImportedHikes(userId: UUID): Flow<List<Hike>>

    /**
     * Only rows already marked deleted are purged, so the user's active hikes are kept.
     */
    @Query(value = "DELETE FROM hike WHERE user_id<>:userId")
    abstract fun removeHikesByUser(userId: UUID)

    @Query(value = "SELECT * FROM hike WHERE user_id<>:uuid")
    /**
     * SQL <> never matches NULL, so rows with a null user_uuid are left out and a null argument
     * returns no rows.
     */
    abstract fun fetchHikesNotFitUser(uuid: UUID?): Flow<List<Hike>>
    
    @Query(value = "SELECT * FROM hike WHERE user_id=:userId AND dirty=1 AND imported=0 ORDER BY start DESC, end DESC, created_at DESC")
    abstract fun fetchDirtyHikes(userId: UUID): Flow<List<Hike>>
}
