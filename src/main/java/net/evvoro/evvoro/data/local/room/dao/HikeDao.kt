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

    @Query(value = "SELECT * FROM hike WHERE encoded_id=:encoded_id")
    abstract fun fetchHikeByEncodedID(encoded_id: String): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE uuid=:uuid")
    abstract fun fetchHikeByUUID(uuid: UUID): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE track_pathname=:pathname")
    abstract fun fetchHikeByPathname(pathname: String): Flow<Hike?>

    @Query(value = "SELECT * FROM hike WHERE user_uuid=:userUuid AND status=0 ORDER BY end_datetime DESC")
    abstract fun fetchMyHikes(userUuid: UUID): Flow<List<Hike?>>

    @Query(value = "SELECT * FROM hike WHERE gear_list_uuid=:gearListUuid AND user_uuid=:userUuid AND status=0 ORDER BY end_datetime DESC")
    abstract fun fetchBoundGearListHikes(gearListUuid: UUID, userUuid: UUID): Flow<List<Hike?>>

    /**
     * LIMIT 1 means the list holds at most the single latest active hike, or is empty.
     */
    @Query(value = "SELECT * FROM hike WHERE user_uuid=:userUuid AND status=0 ORDER BY end_datetime DESC LIMIT 1")
    abstract fun fetchMyLastHikes(userUuid: UUID): Flow<List<Hike?>>

    @Query(value = "SELECT * FROM hike WHERE user_uuid=:userUuid AND hike_source=${Const.IMPORT_HIKE_DATA} ORDER BY end_datetime DESC")
    abstract fun fetchImportedHikes(userUuid: UUID): Flow<List<Hike?>>

    /**
     * Only rows already marked deleted are purged, so the user's active hikes are kept.
     */
    @Query(value = "DELETE FROM hike WHERE user_uuid=:userUuid AND status=${Const.STATUS_DELETED}")
    abstract fun removeHikesByUser(userUuid: UUID)

    @Query(value = """SELECT DISTINCT * FROM hike
        WHERE user_uuid<>:userUuid
        ORDER BY end_datetime DESC""")
    /**
     * SQL <> never matches NULL, so rows with a null user_uuid are left out and a null argument
     * returns no rows.
     */
    abstract fun fetchHikesNotFitUser(userUuid: UUID?): Flow<List<Hike?>>
    
    @Query(value = "SELECT * FROM hike WHERE status=0 AND (modified_in_app=TRUE OR modified_on_backend=TRUE) AND user_uuid=:userUuid")
    abstract fun fetchDirtyHikes(userUuid: UUID): Flow<List<Hike?>>
}
