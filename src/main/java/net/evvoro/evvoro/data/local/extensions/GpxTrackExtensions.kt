/*
 * Converts every segment of a parsed GPX track into a TrackSegment on the Hike. For each segment,
 * points become Locations chained to the previous valid one. Empty ones are dropped, and the rest
 * are time-sorted, simplified and stored as TrackPoints. Segments left empty are skipped, and the
 * call always returns success.
 */
package net.evvoro.evvoro.data.local.extensions

import android.location.Location
import gpx.GpxTrackPayload
import java.util.Date
import net.evvoro.evvoro.data.local.location.SimplifyHelper
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.logic.extension.newLocation

/**
 * Read Track info from GPX file
 *
 * - read track points of each track segment as locations
 * - store in [Hike.trackSegments]
 */
fun GpxTrackPayload.readTrack(hike: Hike): Result<Hike> {

    // Each GPX segment is handled on its own, so previous resets per segment and no points move
    // between segments.
    val result = this.trackSegments.map { trackSegment ->
        // previous valid location, used when reading the next point
        var previous: Location? = null
        val locations = trackSegment.trackPoints
            .mapNotNull {
                it.newLocation(previous)
                    .let { location ->
                        if (location.isEmpty()) null else {
                            previous = location
                            location
                        }
                    }
            }.sortedBy { locations -> locations.time }

        // Simplification runs after the time sort, so stored points follow time order rather than
        // file order.
        SimplifyHelper.simplifyLocations(locations).let { simplePoints ->

            // convert Location to TrackPoint
            val trackSegment = TrackSegment().apply {
                trackPoints =  simplePoints.map {
                    val date = Date(it.time)
                    TrackPoint().apply {
                        location = it.toHikingLocation(date)
                        this.date = date
                    }
                }.toMutableList()
                // Segments are appended in the file's segment order, each dated by its earliest
                // point.
                if (trackPoints.isNotEmpty()) {
                    date = sortedTrackPointsByDate.first().date!!
                    hike.trackSegments += this
                }
            }

        }
    }

    return Result.success(hike)
}
