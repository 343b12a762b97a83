/*
 * Saves a start-of-tracking hiking record for the hike whose ID is in preferences. The record's
 * waypoint text comes from the START state and the previous track state, and its location comes
 * from the given Location.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.location.Location
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.domain.enums.TrackState

private suspend fun saveStartRecord(
    activity: MainActivity,
    previousTrackState: TrackState,
    location: Location
) {
    // Create a new hiking record
    val hikingRecord = HikingRecord(
        hikeID = PreferencesHelper.currentHikeID,
        recordDescription = TrackState.START.waypointText(activity, previousTrackState)
    ).apply {
        // The location is a property assigned after construction, and null is passed as the
        // conversion's only argument.
        this.location = location.toHikingLocation(null)
    }

    // The record is upserted with updateHike set to true.
    HikingRecordRepository.getInstance().upsert(hikingRecord, updateModifiedDate = true)
}
