/*
 * Uses the same k-d tree key as KDLocation, longitude and then latitude. It carries a distance
 * Measure alongside the Location instead of a previous location.
 */
package net.evvoro.evvoro.domain.logic.kdtree

import android.icu.util.Measure
import android.location.Location

import kotlin.math.pow

import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.domain.enums.DistanceType

class KDLocationWithDistance(val location: Location, val distance: Measure) : KDTreePoint {
    override fun dimensions(): Int = 2

    /**
     * Any index other than 0, including out-of-range ones, maps to latitude.
     */
    override fun kdDimension(i: Int): Double {
        return when (i) {
            0 -> location.longitude
            else -> location.latitude
        }
    }

    override fun squaredDistance(otherPoint: KDTreePoint): Double {
        if(otherPoint is KDLocationWithDistance) {
            return location.distance(otherPoint.location, distanceType = DistanceType.FLAT).pow(2)
        } else {
            // This includes KDLocation points, even though they wrap a Location too.
            return Double.POSITIVE_INFINITY
        }
    }
}
