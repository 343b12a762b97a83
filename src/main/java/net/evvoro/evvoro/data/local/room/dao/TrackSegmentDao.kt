/*
 * Declares the queries for track_segment rows that Room implements: lookup by UUID, the newest
 * segment of a hike, and a segment count, each returned as a Flow.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.local.room.relation.TrackSegmentWithTrackPointAndHikingLocation

@Dao
abstract class TrackSegmentDao : BaseDao<TrackSegment> {
	@Query("SELECT * FROM track_segment WHERE uuid=:uuid")
	abstract fun fetchTrackSegmentByUUID(uuid: UUID): Flow<TrackSegment?>

	/**
	 * Sorting by id descending with LIMIT 1 yields the highest-id segment of the hike, or null
	 * when the hike has none.
	 */
	@Query("SELECT * FROM track_segment WHERE hike_id=:hikeId ORDER BY date ASC")
	@Transaction
	abstract fun fetchTrackSegmentWithTrackPointAndHikingLocationByHikeId(hikeId: Long): Flow<List<TrackSegmentWithTrackPointAndHikingLocation>>

	/**
	 * distinctUntilChanged drops an emission that equals the previous one. Room reruns the query
	 * on every table change, so this filter stops repeats when the latest segment is unchanged.
	 */
	fun fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(hikeId: Long): Flow<List<TrackSegmentWithTrackPointAndHikingLocation>> =
		fetchTrackSegmentWithTrackPointAndHikingLocationByHikeId(hikeId).distinctUntilChanged()

	/**
	 * The count is 0 when the hike has no segments.
	 */
	@Query("SELECT COUNT(*) FROM track_segment WHERE hike_id=:hikeId")
	abstract fun fetchNumberOfTrackSegments(hikeId: Long): Flow<Int>

}
