/*
 * Packs a hike, its track segments and its records into a Triple, in the order FetchDataCollector
 * reads them, without copying or sorting.
 */
package net.evvoro.evvoro.presentation.viewmodel

import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia
import net.evvoro.evvoro.data.local.room.relation.TrackSegmentWithTrackPointAndHikingLocation

fun combineFetchedData(
    hike: Hike?,
    tracks: List<TrackSegmentWithTrackPointAndHikingLocation>,
    records: List<HikingRecordAndHikingLocationWithRecordMedia>
) = Triple(hike, tracks, records)
