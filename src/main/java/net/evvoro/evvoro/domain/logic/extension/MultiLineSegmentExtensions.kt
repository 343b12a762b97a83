/*
 * Extends the single-list helpers to tracks made of several segments, each a list of Location.
 * Distance and altitude totals are computed per segment and then added, so the jump between two
 * segments never counts. segment trims the segment list to a distance budget.
 */
package net.evvoro.evvoro.domain.logic.extension

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import kotlin.Pair
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.domain.enums.DistanceType

/**
 * Adds each segment's own distance in meters, and a segment with fewer than two points adds 0.
 */
fun List<List<Location>>.totalDistance(distanceType: DistanceType): Measure =
    this.foldIndexed(0.0) { _, acc, locations ->
        acc + locations.totalDistance(distanceType).number.toDouble()
    }.let {
        Measure(it, MeasureUnit.METER)
    }

/**
 * Each segment is smoothed and rounded separately by the list version before the totals are added.
 */
val List<List<Location>>.altitudeChanges: Pair<Double, Double>
    get() {
        var plus = 0.0
        var minus = 0.0

        this.forEach {
            val change = it.altitudeChanges()
            plus += change.first
            minus += change.second
        }

        return plus to minus
    }

/**
 * limit is in kilometers. Whole segments are kept while the running total stays within it, the
 * segment that crosses it is cut at the first point where the total reaches it, and later segments
 * are dropped; for example, a limit of 5 with segments of 3 and 4 km keeps the first and about 2
 * km of the second.
 */
fun List<List<Location>>.segment(limit: Double): List<List<Location>> {
    var current = 0.0
    return this.mapNotNull {
        if (current >= limit) return@mapNotNull null

        val distance =
            it.totalDistance(DistanceType.FLAT).converted(MeasureUnit.KILOMETER)

        if (current + distance.number.toDouble() <= limit) {
            current += distance.number.toDouble()
            it
        } else {
            val segmented = mutableListOf<Location>()
            var sub = 0.0
            run loop@{
                it.forEachIndexed { index, location ->
                    it.getOrNull(index - 1)?.also {
                        val plusDistance =
                            Measure(
                                location.distance(it, DistanceType.FLAT),
                                MeasureUnit.METER,
                            ).converted(MeasureUnit.KILOMETER)
                        sub += plusDistance.number.toDouble()
                    }
                    segmented.add(location)
                    // The point that reaches the limit is kept, so the result can overshoot by up
                    // to one step.
                    if (sub >= limit - current) {
                        current += sub
                        return@loop
                    }
                }
            }
            if (segmented.isNotEmpty()) {
                segmented
            } else {
                null
            }
        }
    }
}
