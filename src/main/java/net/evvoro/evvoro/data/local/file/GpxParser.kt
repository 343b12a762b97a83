/*
 * Builds a Hike from a GPX file by applying the read metadata, tracks, routes and waypoints to one
 * Hike in that order, then updating its derived data. Every step returns a Result, and the first
 * failure is returned at once. Routes and waypoint times depend on the track segments that the
 * track step leaves on the hike, so that step must come first.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import gpxparser.GPXParser
import java.io.File
import java.util.Date
import net.evvoro.evvoro.data.local.extensions.create
import net.evvoro.evvoro.data.local.extensions.readMetadata
import net.evvoro.evvoro.data.local.extensions.readRoute
import net.evvoro.evvoro.data.local.extensions.readTrack
import net.evvoro.evvoro.data.local.extensions.readWayPoint
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

object GpxParser : HikeParser {
    /**
     * Tells callers which analytics event to log for an import done by this parser.
     */
    override val analyticsEvent: AnalyticsEvent
        get() = AnalyticsEvent.GPX_IMPORT

    override fun parseToHike(file: File, context: Context): Result<Hike> {
        return try {
            val gpxDocument = GPXParser()
            val hike = Hike(name = file.nameWithoutExtension, imported = true)
            val readProcess = gpxDocument.create(file, context)
            if (readProcess.isFailure) {
                return Result.failure(readProcess.exceptionOrNull() as Error)
            }
            val gpx = readProcess.getOrThrow()
            val metaData = gpx.metadata
            val waypoints = gpx.wayPoints
            val routes = gpx.routes
            val tracks = gpx.tracks
            if (metaData != null) {
                val processMD = metaData.readMetadata(hike, context)
                if (processMD.isFailure) {
                    return Result.failure(processMD.exceptionOrNull() as Error)
                }
            }
            // The list built by map is not kept; the route check and the waypoint start time below
            // read hike.trackSegments after this step.
            tracks?.takeIf { it.isNotEmpty() }?.map {
                val processTrack = it.readTrack(hike)
                if (processTrack.isFailure) {
                    // The return inside map is a non-local return from parseToHike, so the first
                    // failing track ends the whole parse and the remaining tracks are not read.
                    return Result.failure(processTrack.exceptionOrNull() as Error)
                }
                processTrack.getOrThrow()
            }

            // Routes are only used when the file has no tracks
            routes?.takeIf { it.isNotEmpty() }?.takeIf { hike.trackSegments.isEmpty() }?.map {
                val processRoad = it.readRoute(hike)
                if (processRoad.isFailure) {
                    return Result.failure(processRoad.exceptionOrNull() as Error)
                }
                processRoad.getOrThrow()
            }

            waypoints?.takeIf { it.isNotEmpty() }?.let { nonEmptyWaypoints ->
                // Waypoints are dated from the earliest track segment
                var hikeStartTime: Date? = null
                hike.trackSegments.forEach {
                    val trackDate = it.date
                    // Keeps the earliest segment date; for example, segments at 10:00 and 08:30
                    // give 08:30.
                    if (hikeStartTime == null || hikeStartTime!! > trackDate) {
                        hikeStartTime = trackDate
                    }
                }
                // If the hike has no track segments, the current time is used.
                val startTime = hikeStartTime ?: Date()

                nonEmptyWaypoints.map {
                    val processWP = it.readWayPoint(hike, startTime)
                    if (processWP.isFailure) {
                        return Result.failure(processWP.exceptionOrNull() as Error)
                    }
                    processWP.getOrThrow()
                }
            }
            hike.updateDataWithTracksAndRecords(true)
            // Removes a leading copy of the hike's formatted date from the name, with slashes
            // turned into hyphens, then trims what is left; a name without that prefix is only
            // trimmed.
            hike.name = hike.name.replace("^(${hike.formattedDate(context).replace("/", "-")})".toRegex(), "").trim()
            Result.success(hike)
        } catch (ex: Exception) {
            // Any thrown exception becomes a failed Result that carries only its message.
            Result.failure(Error(ex.message))
        }
    }

}
