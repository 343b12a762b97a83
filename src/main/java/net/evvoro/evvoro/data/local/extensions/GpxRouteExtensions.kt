/*
 * Turns a GPX route into a single track segment on a Hike. Route points become Locations, empty
 * ones are dropped, and the rest are sorted by time and simplified. They are then converted into
 * TrackPoints whose segment is appended to hike.trackSegments.
 */
package net.evvoro.evvoro.data.local.extensions

import android.location.Location
import gpx.GpxRoutePayload
import java.util.Date
import net.evvoro.evvoro.data.local.location.SimplifyHelper
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.logic.extension.newLocation

/**
 * Read Route info from GPX file, store them in hike.trackSegments
 *
 * - read route points as locations
 * - store in [Hike.trackSegments]
 */
fun GpxRoutePayload.readRoute(hike: Hike): Result<Hike> {
    if (routePoints.isNullOrEmpty().not()) {
        // Each point is built from the previously built Location, including ones later filtered
        // out as empty, unlike the track reader, which chains only valid points.
        var previous: Location? = null
        val locations = routePoints
            .map { point -> point.newLocation(previous).also { previous = it } } // route point -> Location
            .filterNot { it.isEmpty() } // reject invalid Location
            .sortedBy { it.time } // order by date
        // Simplification runs on the time-sorted list, so the segment's point order follows time
        // rather than file order.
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
                // An empty simplified list adds nothing, so a route of only invalid points leaves
                // the hike unchanged; otherwise the segment date is its earliest point's date.
                if (trackPoints.isNotEmpty()) {
                    date = sortedTrackPointsByDate.first().date!!
                    hike.trackSegments += this
                }
            }

        }
    }
    return Result.success(hike)
}
