/*
 * Measures and reshapes tracks held as lists of Location: summed distance, climb and descent
 * totals, splitting into pieces of a target length, and encoding to a polyline string. Every
 * measure works on consecutive pairs in list order, so the list must be in travel order. Polyline
 * output filters and optionally simplifies the points, then delta-encodes each coordinate through
 * encodeSigned and encodeChunks.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import kotlin.math.abs
import kotlin.Pair
import net.evvoro.evvoro.common.extensions.movingAverage
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.data.local.location.SimplifyHelper
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.isValidForPolyline
import net.evvoro.evvoro.domain.enums.DistanceType

/**
 * Sums the distance from each point to its predecessor, and index 0 adds nothing, so an empty or
 * one-point list yields 0 meters.
 */
fun List<Location>.totalDistance(distanceType: DistanceType = DistanceType.FLAT): Measure =
    this.foldIndexed(0.0) { index, acc, _ ->
        if (index > 0) {
            acc + this[index].distance(
                this[index - 1],
                distanceType,
            )
        } else {
            acc
        }
    }.let {
        Measure(it, MeasureUnit.METER)
    }

/**
 * Returns ascent as first and descent as second, both as positive totals passed through round(0).
 */
fun List<Location>.altitudeChanges(): Pair<Double, Double> {
    var plus = 0.0
    var minus = 0.0

    // Short lists use raw differences; for example, altitudes 100 then 90 give 0 up and 10 down.
    if (size < 3) {
        this.forEachIndexed { index, location ->
            this.getOrNull(index - 1)?.also {
                val change = location.altitude - it.altitude

                if (change >= 0) {
                    plus += change
                } else {
                    minus += abs(change)
                }
            }
        }
    } else {
        // Longer lists are first smoothed with a window-3 moving average, which damps small swings
        // between neighbours; if movingAverage fails, nothing is summed and both totals stay 0.
        this.map { it.altitude }.movingAverage(3).onSuccess {
            it.forEachIndexed { index, value ->
                it.getOrNull(index - 1)?.also { previous ->
                    val change = value - previous

                    if (change >= 0) {
                        plus += change
                    } else {
                        minus += abs(change)
                    }
                }
            }
        }
    }

    return Pair(plus.round(0), minus.round(0))
}

/**
 * Cuts the track into at most count pieces of roughly distance meters each, and consecutive pieces
 * share their boundary point.
 */
fun List<Location>.chunkByDistance(
    distance: Double,
    count: Int,
): List<List<Location>> {
    var pieceCount = 1
    var currentDistance = 0.0
    var current = arrayListOf<Location>()
    val m = mutableListOf<List<Location>>()

    this.forEachIndexed { index, location ->
        current.lastOrNull()?.also {
            currentDistance += location.distance(it, DistanceType.FLAT)
        }

        current.add(location)

        // Cuts happen only while fewer than count pieces exist; after that, every remaining point
        // goes into the last piece.
        if (pieceCount < count) {
            // Cuts once the target is reached or the last point arrives; the new piece restarts
            // from this same point, so no gap opens between pieces.
            if (currentDistance >= distance || index >= this.lastIndex) {
                m.add(current)
                current = arrayListOf(location)
                pieceCount += 1
                currentDistance = 0.0
            }

            // Lookahead: next is the overshoot if the following point were added, and rest is the
            // current shortfall, so the piece ends here when stopping lands closer to the target.
            this.getOrNull(index + 1)?.also {
                val next =
                    currentDistance + location.distance(
                        it,
                        DistanceType.FLAT,
                    ) - distance
                val rest = distance - currentDistance

                // With a target of 100 and 60 m steps, at 60 the shortfall is 40 and the overshoot
                // 20, so nothing happens and the cut comes at 120; with 90 followed by a 60 m
                // step, the shortfall of 10 beats the overshoot of 50, so it cuts at 90.
                if (next >= 0 && rest >= 0 && rest <= next) {
                    m.add(current)
                    current = arrayListOf(location)
                    pieceCount += 1
                    currentDistance = 0.0
                }
            }
        }
    }

    // A trailing piece that holds only the carried-over boundary point is not added.
    if (current.size > 1) {
        m.add(current)
    }

    return m
}

/**
 * Produces the encoded polyline format, where the default precision of 1e5 keeps five decimals;
 * when tolerance is set, the valid points are simplified by SimplifyHelper first.
 */
fun List<Location>.encodePolyline(
    precision: Double = 1e5,
    tolerance: Double? = null,
): String {
    var lastLat = 0
    var lastLng = 0
    val locations =
        if (tolerance != null) {
            SimplifyHelper.simplifyLocations(
                locations = this.filter { it.isValidForPolyline() },
                tolerance = tolerance,
            )
        } else {
            this.filter { it.isValidForPolyline() }
        }
    val builder = mutableListOf<String>()

    // Each point writes latitude and then longitude as the difference from the previous point's
    // scaled value, with the first point measured from 0; toInt truncates toward zero.
    locations.forEach { current ->
        val lat = (current.latitude * precision).toInt()
        val lng = (current.longitude * precision).toInt()

        builder.add(encodeSigned(lat - lastLat))
        builder.add(encodeSigned(lng - lastLng))
        lastLat = lat
        lastLng = lng
    }

    return builder.joinToString("")
}

private fun encodeSigned(value: Int): String {
    // Folds the sign into the low bit by doubling, then inverting when negative, so -1 becomes 1
    // and 1 becomes 2.
    val unsigned = if (value < 0) (value shl 1).inv() else value shl 1
    // Each 5-bit chunk is offset by 63 into printable ASCII, so -1 encodes as '@' and 1 as 'A'.
    return encodeChunks(unsigned)
        .map { (63 + it).toChar() }
        .joinToString("")
}

/**
 * Splits a non-negative value into 5-bit groups, lowest first, and sets 0x20 on every group except
 * the last to mark that more follow; for example, 100 gives [36, 3], which becomes "cB".
 */
private fun encodeChunks(value: Int): List<Int> {
    var current = value
    val chunks = mutableListOf<Int>()
    while (current >= 0x20) {
        val six = (current and 0x1f)
        val cont = 0x20 or six
        chunks.add(cont)
        current = current shr 5
    }
    chunks.add(current)
    return chunks
}
