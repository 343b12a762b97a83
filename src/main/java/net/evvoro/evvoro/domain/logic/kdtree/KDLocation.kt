/*
 * Wraps a Location as a two-dimensional k-d tree point, keyed by longitude and then latitude, and
 * gives a squared flat distance only to other KDLocation points.
 */
package net.evvoro.evvoro.domain.logic.kdtree

import android.location.Location

import kotlin.math.pow

import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.domain.enums.DistanceType

class KDLocation(val location: Location, val previousLocation: Location?) : KDTreePoint {
    override fun dimensions(): Int = 2

    override fun kdDimension(i: Int): Double {
        return when (i) {
            0 -> location.longitude
            else -> location.latitude
        }
    }

    override fun squaredDistance(otherPoint: KDTreePoint): Double {
        if(otherPoint is KDLocation) {
            return location.distance(otherPoint.location, distanceType = DistanceType.FLAT).pow(2)
        } else {
            // Points of any other KDTreePoint type compare as farther than any real distance.
            return Double.POSITIVE_INFINITY
        }
    }
}
