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

import net.evvoro.evvoro.data.local.room.entity.HikingRecord

@Dao
abstract class HikingRecordDao : BaseDao<HikingRecord> {
    /**
     * location, altitude and distance share the record's id, while associations and media join on
     * `record_id`. A record with several media rows therefore yields several joined rows, and only
     * one is mapped into the single HikingRecord.
     */
    @Query(
        """SELECT hiking_record.*,location.*,altitude.*,distance.*,record_attribute_association.*,media_attachment.* FROM hiking_record
        LEFT JOIN location ON location.id=hiking_record.id LEFT JOIN altitude ON altitude.id=hiking_record.id
        LEFT JOIN distance ON distance.id=hiking_record.id
        LEFT JOIN record_attribute_association ON record_attribute_association.record_id=hiking_record.id 
        LEFT JOIN media_attachment ON media_attachment.record_id=hiking_record.id  WHERE hiking_record.id=:id"""
    )
    @Transaction
    abstract fun fetchHikingRecordWithDetail(id: Long): Flow<HikingRecord>

    /**
     * Room emits again after any write to a watched table, even an unrelated one;
     * `distinctUntilChanged` uses `equals` to drop results identical to the previous emission.
     */
    fun fetchHikingRecordWithDetailDistinct(id: Long): Flow<HikingRecord?> {
        return fetchHikingRecordWithDetail(id).distinctUntilChanged()
    }

    /**
     * Rows are filtered by hike and ordered by date, and the single-record return type maps the
     * first row of that order.
     */
    @Query(
        """SELECT hiking_record.*,location.*,altitude.*,distance.*,record_attribute_association.*,media_attachment.* FROM hiking_record
        LEFT JOIN location ON location.id=hiking_record.id LEFT JOIN altitude ON altitude.id=hiking_record.id
        LEFT JOIN distance ON distance.id=hiking_record.id
        LEFT JOIN record_attribute_association ON record_attribute_association.record_id=hiking_record.id 
        LEFT JOIN media_attachment ON media_attachment.record_id=hiking_record.id  WHERE hiking_hike_id=:hikeId ORDER BY date"""
    )
    @Transaction
    abstract fun fetchHikingRecordWithDetailByHikeId(hikeId: Long): Flow<HikingRecord?>

    /**
     * The result is filtered the same way as the by-id wrapper, so only results that differ from
     * the previous one are passed on.
     */
    fun fetchHikingRecordWithDetailByHikeIdDistinct(hikeId: Long): Flow<HikingRecord?> {
        return fetchHikingRecordWithDetailByHikeId(hikeId).distinctUntilChanged()
    }

    /**
     * GROUP BY collapses the join duplicates to one row per record. The date must equal the stored
     * value exactly after conversion, with no range matching.
     */
    @Query(
        """SELECT hiking_record.*,location.*,altitude.*,distance.*,record_attribute_association.*,media_attachment.* FROM hiking_record
        LEFT JOIN location ON location.id=hiking_record.id LEFT JOIN altitude ON altitude.id=hiking_record.id
        LEFT JOIN distance ON distance.id=hiking_record.id
        LEFT JOIN record_attribute_association ON record_attribute_association.record_id=hiking_record.id 
        LEFT JOIN media_attachment ON media_attachment.record_id=hiking_record.id WHERE hiking_hike_id=:hikeId AND hiking_record.date=:date
        GROUP BY hiking_record.id ORDER BY date"""
    )
    @Transaction
    abstract fun fetchHikingRecordWithDetailByHikeIdAndDate(hikeId: Long, date: Date): Flow<HikingRecord?>

    /**
     * Only `hiking_record` columns are returned. The filter keeps records of the hike that have a
     * location row or a non-null note, and the first one by date is emitted.
     */
    @Query("""SELECT hiking_record.*FROM hiking_record LEFT JOIN location ON location.id = hiking_record.id WHERE hiking_hike_id=:hikeId AND
         (location.id IS NOT NULL OR note IS NOT NULL) ORDER BY date""")
    @Transaction
    abstract fun fetchNumberOfRecords(hikeId: Long): Flow<HikingRecord?>

    /**
     * The Flow emits null when no record has this uuid.
     */
    @Query("SELECT * FROM hiking_record WHERE uuid = :uuid")
    abstract fun fetchHikingRecordByUUID(uuid: UUID): Flow<HikingRecord?>

    /**
     * Room expands `:ids` to one placeholder per list element, so an empty list matches no rows
     * and deletes nothing.
     */
    @Transaction
    @Query("DELETE FROM hiking_record WHERE hiking_record.id IN(:ids)")
    abstract fun deleteRecordsByIds(ids: List<Long>)
}
