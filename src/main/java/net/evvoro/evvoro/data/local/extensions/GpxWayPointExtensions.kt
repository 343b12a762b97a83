/*
 * Turns GPX waypoints into HikingRecords on a Hike. readWayPoint copies position, label and time,
 * falling back to a time estimated from the previous record or to a default date. It then lets
 * readWayPointsExtensions add speed, course, weather and images before appending the record. Time
 * estimates depend on the record appended by the previous call, so call order matters.
 */
package net.evvoro.evvoro.data.local.extensions

import android.icu.util.MeasureUnit
import gpx.WayPointPayload
import java.util.Date
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.local.location.extension.duration
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

/**
 * Extract [HikingRecord] and store in [Hike] from WayPointPayload
 *
 * - return [Hike] unchanged if latitude or longitude is missing
 */
fun WayPointPayload.readWayPoint(hike: Hike, defaultDate: Date = Date()): Result<Hike> {
    val hikingRecord = HikingRecord()

    val latitude = latitude
    val longitude = longitude
    val elevation = elevation
    val time = time
    val name = name
    val description = desc
    // Without both coordinates the waypoint is skipped, yet the call still reports success, so
    // callers cannot tell it was dropped.
    if (latitude == null || longitude == null) return Result.success(hike)

    hikingRecord.location.latitude = latitude
    hikingRecord.location.longitude = longitude
    elevation?.let { hikingRecord.location.altitude = it }

    // name wins over desc. When both are blank, recordDescription keeps the HikingRecord default,
    // which is then trimmed.
    if (name.isNullOrBlank().not())
        hikingRecord.recordDescription = name!!
    else if (description.isNullOrBlank().not())
        hikingRecord.recordDescription = description!!
    hikingRecord.recordDescription =  hikingRecord.recordDescription.trim()

    val lastRecord = hike.records.lastRecordOrNull

    if (time != null)
        hikingRecord.location.date = Date(time.millis)
    else if (lastRecord != null) {
        hikingRecord.location.date =
            Date(
                lastRecord.location.date.time +
                        hikingRecord.location
                            .toLocation()
                            .duration(lastRecord.location.toLocation())
                            .converted(MeasureUnit.MILLISECOND).number.toLong()
            )
    }
    else
        hikingRecord.location.date = defaultDate
    // The record date mirrors whichever location date was chosen above.
    hikingRecord.date = hikingRecord.location.date

    // An extension failure returns before the add, so the record is discarded from the hike.
    if (extensions != null) {
        readWayPointsExtensions(hikingRecord)
            .onFailure { return Result.failure(it as Error) }
    }
    hike.records += hikingRecord

    return Result.success(hike)
}

/**
 * Read speed, course, weather and images from the WayPointPayload extensions into [hikingRecord]
 *
 * - return an error if any exception occur
 */
fun WayPointPayload.readWayPointsExtensions(hikingRecord: HikingRecord): Result<HikingRecord> {
    // Exceptions from any extension field are caught and turned into a failure, while fields set
    // before the exception stay on the record.
    return try {
        extensions.apply {
            speed?.let {
                hikingRecord.location.speed = it
            }
            course?.let {
                hikingRecord.location.course = it
            }
            // A weather string that readWeather cannot map is ignored rather than failing the
            // record.
            weather?.let {
                readWeather()
                    .onSuccess {
                        it?.let {
                            hikingRecord.weather = it
                        }
                    }
            }
            // Decoded images replace the record's imageFiles list; Pro users get all images and
            // others get only the first.
            if (images.isNullOrEmpty().not()) {
                readImage()
                    .onSuccess {
                        it?.let {
                            hikingRecord.imageFiles = it
                        }
                    }
            }
        }
        Result.success(hikingRecord)
    } catch (e: Exception) {
        Result.failure(Error("readMetadataExtensions(): ${e.message}"))
    }
}
