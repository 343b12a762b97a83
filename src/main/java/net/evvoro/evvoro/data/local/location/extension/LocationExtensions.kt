/*
 * Extension functions and properties on the platform Location that the app uses to screen GPS
 * fixes, compare and measure them, and turn them into stored, exported or displayed forms. Quality
 * checks (isSatisfied, getGpsAccuracy, isExpired, isEmpty, isNaN) gate which fixes are kept.
 * distance, heading and duration derive values from pairs of fixes, and isNearby builds on
 * distance and timeIntervalMillisSince. toTarget feeds the TWD97 and TWD67 strings and
 * roundCoordinateValue, and description combines the coordinate, altitude and accuracy text.
 * Nothing here keeps state; each call reads only its receiver, its arguments and the static
 * managers it calls.
 */
package net.evvoro.evvoro.data.local.location.extension

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.os.Build

import androidx.health.connect.client.units.Length

import androidx.health.connect.client.records.ExerciseRoute.Location as ExerciseLocation

import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.degreesToRadians
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.radiansToDegrees
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.remote.dto.Speed
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.enums.GPSAccuracy
import net.evvoro.evvoro.domain.enums.LocationRequestAccuracy
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.domain.logic.extension.latitudeAppendDirection
import net.evvoro.evvoro.domain.logic.extension.longitudeAppendDirection
import net.evvoro.evvoro.domain.logic.extension.round
import net.evvoro.evvoro.domain.logic.extension.transformCoordinate
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

/**
 * @MockedCheck [Location]
 * @param satisfiedHorizontalAccuracy accepted 0 to infinity
 * [LocationRequestAccuracy] is just one of choices, you can give arbitrary value
 * @param satisfiedVerticalAccuracy accepted 0 to infinity
 * [LocationRequestAccuracy] is just one of choices, you can give arbitrary value
 * */
fun Location.isSatisfied(
    satisfiedHorizontalAccuracy: LocationRequestAccuracy,
    satisfiedVerticalAccuracy: LocationRequestAccuracy
): Boolean {
    // A fix passes horizontally only if it reports an accuracy, that accuracy lies between 0 and
    // the requested value inclusive, and it is not mocked. A negative accuracy always fails.
    val isHorizontalSatisfied = this.hasAccuracy() and
            (satisfiedHorizontalAccuracy.value >= this.accuracy && this.accuracy >= 0) and
            !this.isMockUniversal()
    // Without a vertical accuracy only the horizontal check applies
    val isVerticalSatisfied = !this.hasVerticalAccuracy() ||
            (satisfiedVerticalAccuracy.value >= this.verticalAccuracyMeters && this.verticalAccuracyMeters >= 0)
    return isHorizontalSatisfied and isVerticalSatisfied
}

/**
 * The pair is ordered latitude first, then longitude.
 */
val Location.coordinate: Pair<Double, Double>
    get() = Pair(this.latitude, this.longitude)

/**
 * Check the 2 locations are near to each other by distance
 * @param checkTime If this value is true, it will check the time between both location is no longer than 90 seconds
 * */
fun Location.isNearby(location: Location, checkTime: Boolean): Boolean {
    // The distance limit is the flat speed of a default Speed times 90, the same 90 seconds used
    // as the time window below.
    val controlValue = Speed().flat * 90
    val distance = distance(location, DistanceType.FLAT)
    if (checkTime) {
        // abs makes the check independent of which fix is older.
        val intervalTime = abs(timeIntervalMillisSince(location))
        val maxIntervalTime = Measure(90, MeasureUnit.SECOND).converted(MeasureUnit.MILLISECOND).number.toLong()
        return (distance <= controlValue) and (intervalTime <= maxIntervalTime)
    }
    return distance <= controlValue
}

/**
 * Both ranges are inclusive, so a latitude of exactly 85.0511 still passes.
 */
fun Location.isValidForPolyline(): Boolean {
    return (this.latitude in -85.0511..85.0511) && (this.longitude in -180.0..180.0)
}

/**
 * Two locations with all same attributes(including accuracy), but ignore timestamp
 * */
fun Location.isEqual(location: Location): Boolean {
    // Compares with exact floating-point equality. Vertical accuracy is not compared, so two fixes
    // that differ only in it count as equal.
    return this.isCoordinateEqual(location) &&
            this.altitude == location.altitude &&
            this.accuracy == location.accuracy &&
            this.speed == location.speed &&
            this.bearing == location.bearing
}

fun Location.isCoordinateEqual(location: Location): Boolean {
    return (this.latitude == location.latitude) && (this.longitude == location.longitude)
}

/**
 * If any coordinate is NaN the result is 0.0 rather than NaN, which callers such as isNearby will
 * treat as very close.
 */
fun Location.distance(location: Location, distanceType: DistanceType): Double {
    if (latitude.isNaN() || longitude.isNaN() || location.latitude.isNaN() || location.longitude.isNaN()) {
        return 0.0
    }
    val location2d = this.distanceTo(location).toDouble()
    // Every type other than REAL returns the plain surface distance.
    if (distanceType != DistanceType.REAL) {
        return location2d
    }
    val delta = location.altitude - altitude
    // REAL adds the altitude difference as a right-angle leg, for example a flat 30 m with a 40 m
    // climb gives 50 m.
    val location3d = sqrt(Math.pow(location2d, 2.0) + Math.pow(delta, 2.0))
    return location3d
}

/**
 * Returns the initial great-circle bearing in degrees clockwise from north, within 0 to under 360.
 */
fun Location.heading(to: Location): Double {
    val lat1 = latitude.degreesToRadians
    val lon1 = longitude.degreesToRadians

    val lat2 = to.latitude.degreesToRadians
    val lon2 = to.longitude.degreesToRadians

    val dLon = lon2 - lon1

    // Going from (0, 0) to (0, 1) gives x = 0 and y > 0, so atan2 returns 90 degrees, due east.
    val y = sin(dLon) * cos(lat2)
    val x = (cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon))

    val radiansBearing: Double = atan2(y, x)
    // atan2 returns from -180 to 180 degrees, so adding 360 to negatives maps due west (-90) to
    // 270.
    return radiansBearing.radiansToDegrees.let { if (it < 0) it + 360 else it }
}

fun Location.duration(location: Location): Measure {
    // The delta is receiver minus argument, so a receiver 50 m higher counts as 50 m ascent and 0
    // descent, and only one of the two is ever nonzero.
    val delta = altitude - location.altitude
    val ascent = if (delta >= 0) delta else 0.0
    val descent = if (delta < 0) abs(delta) else 0.0
    return MeasureSystemManager.calculateDuration(distance(location, DistanceType.FLAT), ascent, descent)
}

/**
 * Positive when the receiver is later than sinceLocation, negative when it is earlier.
 */
fun Location.timeIntervalMillisSince(sinceLocation: Location): Long =
    Duration.between(Instant.ofEpochMilli(sinceLocation.time), Instant.ofEpochMilli(this.time))
        .toMillis()

/**
 * @param date Given any date to apply to this location, or the location's own time is used
 * */
fun Location.toHikingLocation(date: Date? = null) = HikingLocation(
    date = date ?: Date(this.time),
    latitude = this.latitude,
    longitude = this.longitude,
    altitude = this.altitude,
    horizontalAccuracy = this.accuracy.toDouble(),
    verticalAccuracy = this.verticalAccuracyMeters.toDouble(),
    speed = this.speed.toDouble(),
    course = this.bearing.toDouble()
)

/**
 * Arguments are the timestamp, latitude, longitude, horizontal accuracy, vertical accuracy and
 * altitude, in that order.
 */
fun Location.getExerciseLocation() = ExerciseLocation(
    Instant.ofEpochMilli(this.time),
    latitude,
    longitude,
    Length.meters(this.accuracy.toDouble()),
    Length.meters(this.verticalAccuracyMeters.toDouble()),
    Length.meters(this.altitude)
)

fun Location.getGpsAccuracy(): GPSAccuracy {
    // The ranges are half-open, so an accuracy equal to ROOM's value is MEDIUM, not HIGH. Negative
    // or NaN accuracy matches no range and yields NONE.
    return when (accuracy.toDouble()) {
        in 0.0..<LocationRequestAccuracy.ROOM.value.toDouble() -> GPSAccuracy.HIGH
        in LocationRequestAccuracy.ROOM.value.toDouble()..<LocationRequestAccuracy.BLOCK.value.toDouble() -> GPSAccuracy.MEDIUM
        in LocationRequestAccuracy.BLOCK.value.toDouble()..Double.MAX_VALUE -> GPSAccuracy.LOW
        else -> GPSAccuracy.NONE
    }
}

fun Location.isMockUniversal(): Boolean {
    // From API level S the isMock property is used. Older levels fall back to isFromMockProvider.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this.isMock else this.isFromMockProvider
}

/**
 * The source string declares WGS84 longitude/latitude degrees. The result is null whenever
 * transformCoordinate returns null.
 */
fun Location.toTarget(targetParams: String): Pair<Double, Double>? {
    return this.coordinate.transformCoordinate(
        sourceParams = "+title=long/lat:WGS84 +proj=longlat +ellps=WGS84 +datum=WGS84 +units=degrees",
        targetParams = targetParams
    )
}

/**
 * Both coordinates are formatted to five decimal places using the root locale.
 */
val Location.link: String
    get() = "https://trails.example/maps/wgs84-dd/" + String.format(Locale.ROOT, "%.5f", this.latitude) +
            "," + String.format(Locale.ROOT, "%.5f", this.longitude)

fun Location.description(context: Context): String {
    val textBuilder =
        StringBuilder(CoordinateFormator.getCoordinateValueWithFormat(this) + " " + this.formattedAltitude)
    // The accuracy text is appended only when the horizontal accuracy is non-negative, even though
    // it also prints the vertical value.
    if (this.accuracy >= 0) {
        val accuracyString = formattedHorizontalAndVerticalAccuracy(context)
        val text = " ($accuracyString)"
        textBuilder.append(text)
    }
    return textBuilder.toString()
}

/**
 * The altitude is rounded to a whole number of meters before MeasureSystemManager converts and
 * formats it.
 */
val Location.formattedAltitude: String
    get() {
        return "H " + MeasureSystemManager.formatMeters(
            this.altitude.roundToInt().toDouble(),
            MeasureSystemFormat.LOW
        ).getFormattedString()
    }

fun Location.formattedHorizontalAndVerticalAccuracy(context: Context): String {
    return String.format(
        Locale.getDefault(),
        "%s %s | %s %s",
        context.getString(R.string.general_horizontal_accuracy_radius),
        LocationUtils.formatDistance(
            this.accuracy.toDouble(),
            MeasureSystemFormat.LOW
        ),
        context.getString(R.string.general_vertical_accuracy_radius),
        LocationUtils.formatDistance(
            this.verticalAccuracyMeters.toDouble(),
            MeasureSystemFormat.LOW
        ),
    )
}

/**
 * The projected pair is rounded to whole units, and the function returns null if the projection
 * fails. The longitude part is passed before the latitude part.
 */
fun Location.getTwd97String(): String? {
    val readyTWD97 = this.toTarget("+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=GRS80 +units=m +no_defs")
        ?.round(0) ?: return null
    return CoordinateFormator.generalFormat(
        "TWD97",
        readyTWD97.longitudeAppendDirection("TWD97", "TM2"),
        readyTWD97.latitudeAppendDirection("TWD97", "TM2")
    )
}

fun Location.getTwd67String(): String? {
    // This projection string must stay identical to the TWD67 branch of roundCoordinateValue.
    val readyTWD67 = this.toTarget("+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=aust_SA " +
            "+towgs84=-752,-358,-179,-0.0000011698,0.0000018398,0.0000009822,0.00002329 +units=m +no_defs")
        ?.round(0) ?: return null
    return CoordinateFormator.generalFormat(
        "TWD67",
        readyTWD67.longitudeAppendDirection("TWD67", "TM2"),
        readyTWD67.latitudeAppendDirection("TWD67", "TM2")
    )
}

/**
 * The datum currently chosen in CoordinateFormator decides the output. Any datum other than TWD97
 * or TWD67 falls back to rounded WGS84 degrees.
 */
val Location.roundCoordinateValue: Pair<Double, Double>?
    get() = when (CoordinateFormator.datumFormat) {
        "WGS84" -> this.coordinate.round()
        "TWD97" -> this.toTarget("+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=GRS80 +units=m +no_defs")
            ?.round(0)
        "TWD67" -> this.toTarget("+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=aust_SA " +
                "+towgs84=-752,-358,-179,-0.0000011698,0.0000018398,0.0000009822,0.00002329 +units=m +no_defs")?.round(0)
        else -> this.coordinate.round()
    }

/**
 * The elapsed time is cut to whole seconds before the comparison. For example, 10,999 ms becomes
 * 10 s and is not expired, while 11,000 ms is. A fix dated after currentTime is never expired.
 */
fun Location.isExpired(currentTime: Long): Boolean =
    TimeUnit.MILLISECONDS.toSeconds(
        Duration.between(Instant.ofEpochMilli(this.time), Instant.ofEpochMilli(currentTime))
            .toMillis()
    ) > 10

/**
 * True only when latitude, longitude and altitude are all exactly zero.
 */
fun Location.isEmpty(): Boolean = this.latitude == 0.0 && this.longitude == 0.0 && this.altitude == 0.0

/**
 * True when any one of latitude, longitude or altitude is NaN.
 */
fun Location.isNaN(): Boolean = this.latitude.isNaN() || this.longitude.isNaN() || this.altitude.isNaN()
