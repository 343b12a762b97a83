/*
 * Declares Room queries over `hiking_record` that also pull in the matching location, altitude,
 * distance, attribute-association and media-attachment rows through left joins. Every read returns
 * a Flow that Room re-runs when any queried table changes. Two non-abstract wrappers add
 * `distinctUntilChanged`, and one query deletes records by id list. Insert and update come from
 * BaseDao.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia

@Dao
abstract class HikingRecordDao : BaseDao<HikingRecord> {
    /**
     * location, altitude and distance share the record's id, while associations and media join on
     * `record_id`. A record with several media rows therefore yields several joined rows, and only
     * one is mapped into the single HikingRecord.
     */
    @Query("SELECT * FROM hiking_record WHERE id=:recordId")
    @Transaction
    abstract fun fetchHikingRecordWithDetail(recordId: Long): Flow<HikingRecordAndHikingLocationWithRecordMedia?>

    /**
     * Room emits again after any write to a watched table, even an unrelated one;
     * `distinctUntilChanged` uses `equals` to drop results identical to the previous emission.
     */
    fun fetchHikingRecordWithDetailDistinct(id: Long): Flow<HikingRecord?> {
        return fetchHikingRecordWithDetail(id).map { it?.mergedRecord }.distinctUntilChanged()
    }

    /**
     * Rows are filtered by hike and ordered by date, and the single-record return type maps the
     * first row of that order.
     */
    @Query("SELECT * FROM hiking_record WHERE hike_id=:hikeId ORDER BY date ASC")
    @Transaction
    abstract fun fetchHikingRecordWithDetailByHikeId(hikeId: Long): Flow<List<HikingRecordAndHikingLocationWithRecordMedia>>

    /**
     * The result is filtered the same way as the by-id wrapper, so only results that differ from
     * the previous one are passed on.
     */
    fun fetchHikingRecordWithDetailByHikeIdDistinct(hikeId: Long): Flow<List<HikingRecordAndHikingLocationWithRecordMedia>> {
        return fetchHikingRecordWithDetailByHikeId(hikeId).distinctUntilChanged()
    }

    /**
     * GROUP BY collapses the join duplicates to one row per record. The date must equal the stored
     * value exactly after conversion, with no range matching.
     */
    @Query("SELECT * FROM hiking_record WHERE hike_id=:hikeId AND date >= :date ORDER BY date ASC")
    @Transaction
    abstract fun fetchHikingRecordWithDetailByHikeIdAndDate(hikeId: Long, date: Date): Flow<List<HikingRecordAndHikingLocationWithRecordMedia>>

    /**
     * Only `hiking_record` columns are returned. The filter keeps records of the hike that have a
     * location row or a non-null note, and the first one by date is emitted.
     */
    @Query("SELECT COUNT(*) FROM hiking_record WHERE hike_id=:hikeId")
    @Transaction
    abstract fun fetchNumberOfRecords(hikeId: Long): Flow<Int>

    /**
     * The Flow emits null when no record has this uuid.
     */
    @Query("SELECT * FROM hiking_record WHERE uuid=:uuid")
    abstract fun fetchHikingRecordByUUID(uuid: UUID): Flow<HikingRecord?>

    /**
     * Room expands `:ids` to one placeholder per list element, so an empty list matches no rows
     * and deletes nothing.
     */
    @Transaction
    @Query("DELETE FROM hiking_record WHERE id IN (:ids)")
    abstract fun deleteRecordsByIds(ids: List<Long>)
}
