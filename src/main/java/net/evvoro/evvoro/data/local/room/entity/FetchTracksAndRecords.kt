/*
 * Suspend function object that takes track segments and records; calling it does nothing.
 */
package net.evvoro.evvoro.data.local.room.entity

class FetchTracksAndRecords: suspend (List<TrackSegment>, List<HikingRecord>) -> Unit {

    // Both lists are ignored.
    override suspend operator fun invoke(trackSegments: List<TrackSegment>, records: List<HikingRecord>) {
    }
}
