/*
 * Coordinate pairs, always ordered north first: (latitude, longitude) for long/lat datums and
 * (northing, easting) for projected grids. Rounding, range checks, text with hemisphere letters
 * in the DD, DMS and TM2 grids, and conversion between WGS84 long/lat and the transverse Mercator
 * grids given as PROJ definitions (ellipsoids GRS80, aust_SA and WGS84, with an optional towgs84
 * seven-parameter shift, rotations in arc seconds and scale in ppm as PROJ reads them).
 */
package net.evvoro.evvoro.domain.logic.extension

import android.location.Location
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.domain.logic.CoordinateFormator

/**
 * Rounds each half on its own, five decimals by default, keeping the north-first order.
 */
fun Pair<Double, Double>.round(decimals: Int = 5): Pair<Double, Double> = Pair(first.round(decimals), second.round(decimals))

/** A latitude/longitude pair inside the world's ranges. */
val Pair<Double, Double>.isValid: Boolean
    get() = first in -90.0..90.0 && second in -180.0..180.0 && !first.isNaN() && !second.isNaN()

/**
 * Zero and above get N, negative values get S. The value stays signed, and only the decimal-degree
 * form in appendDirection drops the sign.
 */
fun Pair<Double, Double>.latitudeAppendDirection(datum: String, grid: String): String =
    appendDirection(first, if (first < 0) "S" else "N", datum, grid)

fun Pair<Double, Double>.longitudeAppendDirection(datum: String, grid: String): String =
    appendDirection(second, if (second < 0) "W" else "E", datum, grid)

/**
 * Any datum other than WGS84, or the TM2 grid, prints the value rounded to whole units. WGS84 with
 * DMS splits the value into degrees, minutes and seconds. Other WGS84 grids print the absolute
 * value to five decimals, so -33.868 gives 33.86800S.
 */
private fun appendDirection(value: Double, direction: String, datum: String, grid: String): String = when {
    datum != CoordinateFormator.DATUM_WGS84 || grid == CoordinateFormator.GRID_TM2 ->
        String.format(Locale.getDefault(), "%.0f%s", value, direction)
    grid == CoordinateFormator.GRID_DMS -> {
        // Rounding once to hundredths of an arc second before splitting lets carries reach minutes
        // and degrees, so seconds never show 60.00. For 25.0375: hundredths 9013500, degrees 25,
        // minutes 1502 % 60 = 2, seconds 1500 / 100.0 = 15.00, giving 25°2'15.00"N.
        val hundredths = Math.round(abs(value) * 360000)
        val degrees = hundredths / 360000
        val minutes = hundredths / 6000 % 60
        val seconds = hundredths % 6000 / 100.0
        String.format(Locale.getDefault(), "%d°%d'%.2f\"%s", degrees.toInt(), minutes.toInt(), seconds, direction)
    }
    else -> String.format(Locale.getDefault(), "%.5f%s", abs(value), direction)
}

fun Pair<Double, Double>.getWGS84ValueString(grid: String): String = CoordinateFormator.generalFormat(
    CoordinateFormator.DATUM_WGS84,
    latitudeAppendDirection(CoordinateFormator.DATUM_WGS84, grid),
    longitudeAppendDirection(CoordinateFormator.DATUM_WGS84, grid),
)

/**
 * This pair, (north, east) in the datum chosen in CoordinateFormator, as a WGS84 Location; null
 * when it does not convert to valid coordinates.
 */
fun Pair<Double, Double>.getWGS84Value(): Location? {
    // TWD97 and TWD67 pairs are transformed from their PROJ definitions to the WGS84 one; any
    // other datum is taken as already WGS84.
    val wgs84 = when (val datum = CoordinateFormator.datumFormat) {
        CoordinateFormator.DATUM_TWD97, CoordinateFormator.DATUM_TWD67 -> transformCoordinate(
            if (datum == CoordinateFormator.DATUM_TWD97) CoordinateFormator.PARAMS_DATUM_TWD97 else CoordinateFormator.PARAMS_DATUM_TWD67,
            CoordinateFormator.PARAMS_DATUM_WGS84,
        )
        else -> this
    }
    // A failed transform, or a result outside the world's ranges, gives null.
    return wgs84?.takeIf { it.isValid }?.let { LocationUtils.initLocation(it.first, it.second) }
}

/**
 * a is the semi-major axis in metres and f the flattening; e2 = f(2 - f), about 0.0066944 for
 * GRS80.
 */
private class Ellipsoid(val a: Double, val f: Double) {
    val e2 = f * (2 - f)
}

private val ellipsoids = mapOf(
    "GRS80" to Ellipsoid(6378137.0, 1 / 298.257222101),
    "WGS84" to Ellipsoid(6378137.0, 1 / 298.257223563),
    "aust_SA" to Ellipsoid(6378160.0, 1 / 298.25),
)

/**
 * Splits on single spaces and keeps only +key=value tokens. A token without '=' maps to an empty
 * string, and a repeated key keeps its last value. A non-numeric value in a number field throws
 * NumberFormatException during construction.
 */
private class Projection(params: String) {
    private val values = params.split(" ").filter { it.startsWith("+") }.associate {
        it.removePrefix("+").substringBefore("=") to it.substringAfter("=", "")
    }
    val isLongLat = values["proj"] == "longlat"
    // An absent or unknown ellps name falls back to WGS84.
    val ellipsoid = ellipsoids[values["ellps"] ?: "WGS84"] ?: ellipsoids.getValue("WGS84")
    val lat0 = Math.toRadians(values["lat_0"]?.toDouble() ?: 0.0)
    val lon0 = Math.toRadians(values["lon_0"]?.toDouble() ?: 0.0)
    val k0 = values["k_0"]?.toDouble() ?: 1.0
    val x0 = values["x_0"]?.toDouble() ?: 0.0
    val y0 = values["y_0"]?.toDouble() ?: 0.0
    val toWgs84 = values["towgs84"]?.split(",")?.map { it.toDouble() }
}

/**
 * Converts this pair from the sourceParams system to the targetParams one; null when either
 * definition is not long/lat or transverse Mercator, or the numbers do not convert.
 */
fun Pair<Double, Double>.transformCoordinate(sourceParams: String, targetParams: String): Pair<Double, Double>? {
    val source = Projection(sourceParams)
    val target = Projection(targetParams)
    if (sourceParams.contains("+proj=").not() || targetParams.contains("+proj=").not()) return null
    // Each side must be longlat or contain +proj=tmerc; the tmerc test reads the raw string, not
    // the parsed value.
    if (!(source.isLongLat || sourceParams.contains("+proj=tmerc")) || !(target.isLongLat || targetParams.contains("+proj=tmerc"))) return null
    // to geodetic radians on the source ellipsoid
    var (lat, lon) = if (source.isLongLat) Math.toRadians(first) to Math.toRadians(second) else source.inverse(first, second)
    // through WGS84 when the datums differ
    if (source.toWgs84 != null || target.toWgs84 != null) {
        // Runs when either side has towgs84. With neither, latitude and longitude carry over
        // unchanged, even if the ellipsoids differ.
        var xyz = geodeticToEcef(lat, lon, source.ellipsoid)
        source.toWgs84?.let { xyz = helmert(xyz, it, 1) }
        // Sign -1 negates every parameter, undoing the target's shift to first order.
        target.toWgs84?.let { xyz = helmert(xyz, it, -1) }
        val geodetic = ecefToGeodetic(xyz, target.ellipsoid)
        lat = geodetic.first
        lon = geodetic.second
    }
    val result = if (target.isLongLat) Math.toDegrees(lat) to Math.toDegrees(lon) else target.forward(lat, lon)
    return result.takeIf { !it.first.isNaN() && !it.second.isNaN() }
}

/**
 * Meridian distance in metres from the equator to phi, as a series in e2 that ends at its cube;
 * phi = 0 gives 0.
 */
private fun meridianArc(phi: Double, e2: Double, a: Double): Double {
    val e4 = e2 * e2
    val e6 = e4 * e2
    return a * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi -
        (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * sin(2 * phi) +
        (15 * e4 / 256 + 45 * e6 / 1024) * sin(4 * phi) -
        (35 * e6 / 3072) * sin(6 * phi))
}

/** Geodetic radians to (northing, easting). */
private fun Projection.forward(phi: Double, lambda: Double): Pair<Double, Double> {
    // n is the prime-vertical radius, aa the longitude offset from lon0 times cos phi, and m the
    // meridian distance from lat0. At phi = lat0 and lambda = lon0, aa and m are 0, so the result
    // is (y0, x0).
    val a = ellipsoid.a
    val e2 = ellipsoid.e2
    val ep2 = e2 / (1 - e2)
    val n = a / sqrt(1 - e2 * sin(phi).pow(2))
    val t = tan(phi).pow(2)
    val c = ep2 * cos(phi).pow(2)
    val aa = (lambda - lon0) * cos(phi)
    val m = meridianArc(phi, e2, a) - meridianArc(lat0, e2, a)
    val x = k0 * n * (aa + (1 - t + c) * aa.pow(3) / 6 + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * aa.pow(5) / 120)
    val y = k0 * (m + n * tan(phi) * (aa * aa / 2 + (5 - t + 9 * c + 4 * c * c) * aa.pow(4) / 24 +
        (61 - 58 * t + t * t + 600 * c - 330 * ep2) * aa.pow(6) / 720))
    return (y + y0) to (x + x0)
}

/** (northing, easting) to geodetic radians. */
private fun Projection.inverse(northing: Double, easting: Double): Pair<Double, Double> {
    // Finds the footpoint latitude phi1 from the meridian distance via mu and the e1 series, then
    // corrects latitude and longitude by powers of d. For example, northing y0, easting x0 and
    // lat0 = 0 give (0, lon0).
    val a = ellipsoid.a
    val e2 = ellipsoid.e2
    val ep2 = e2 / (1 - e2)
    val m = meridianArc(lat0, e2, a) + (northing - y0) / k0
    val mu = m / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2.pow(3) / 256))
    val e1 = (1 - sqrt(1 - e2)) / (1 + sqrt(1 - e2))
    val phi1 = mu + (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) + (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
        (151 * e1.pow(3) / 96) * sin(6 * mu) + (1097 * e1.pow(4) / 512) * sin(8 * mu)
    val c1 = ep2 * cos(phi1).pow(2)
    val t1 = tan(phi1).pow(2)
    val n1 = a / sqrt(1 - e2 * sin(phi1).pow(2))
    val r1 = a * (1 - e2) / (1 - e2 * sin(phi1).pow(2)).pow(1.5)
    val d = (easting - x0) / (n1 * k0)
    val phi = phi1 - (n1 * tan(phi1) / r1) * (d * d / 2 - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d.pow(4) / 24 +
        (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * d.pow(6) / 720)
    val lambda = lon0 + (d - (1 + 2 * t1 + c1) * d.pow(3) / 6 +
        (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d.pow(5) / 120) / cos(phi1)
    return phi to lambda
}

/**
 * Earth-centred x, y, z in metres, for a point at zero height.
 */
private fun geodeticToEcef(phi: Double, lambda: Double, e: Ellipsoid): DoubleArray {
    val n = e.a / sqrt(1 - e.e2 * sin(phi).pow(2))
    return doubleArrayOf(n * cos(phi) * cos(lambda), n * cos(phi) * sin(lambda), n * (1 - e.e2) * sin(phi))
}

/**
 * Refines the latitude six times from the zero-height starting value, with no convergence test;
 * longitude comes from atan2.
 */
private fun ecefToGeodetic(xyz: DoubleArray, e: Ellipsoid): Pair<Double, Double> {
    val (x, y, z) = xyz.toList()
    val p = sqrt(x * x + y * y)
    var phi = atan(z / (p * (1 - e.e2)))
    repeat(6) {
        val n = e.a / sqrt(1 - e.e2 * sin(phi).pow(2))
        phi = atan((z + e.e2 * n * sin(phi)) / p)
    }
    return phi to atan2(y, x)
}

/** The towgs84 shift (position vector); sign -1 applies it backwards. */
private fun helmert(xyz: DoubleArray, p: List<Double>, sign: Int): DoubleArray {
    // Rotations arrive in arc seconds and become radians, and scale is in ppm. Missing entries
    // count as 0, so a three-value towgs84 is a pure shift.
    val arcSecond = Math.PI / (180 * 3600)
    val dx = p.getOrElse(0) { 0.0 } * sign
    val dy = p.getOrElse(1) { 0.0 } * sign
    val dz = p.getOrElse(2) { 0.0 } * sign
    val rx = p.getOrElse(3) { 0.0 } * arcSecond * sign
    val ry = p.getOrElse(4) { 0.0 } * arcSecond * sign
    val rz = p.getOrElse(5) { 0.0 } * arcSecond * sign
    val s = 1 + p.getOrElse(6) { 0.0 } * 1e-6 * sign
    val (x, y, z) = xyz.toList()
    return doubleArrayOf(
        dx + s * (x - rz * y + ry * z),
        dy + s * (rz * x + y - rx * z),
        dz + s * (-ry * x + rx * y + z),
    )
}
