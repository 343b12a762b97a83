/*
 * Reduces a track of Locations in two passes. The first is a radial pass that drops points lying
 * within the tolerance of the last kept point. The second is an iterative Ramer–Douglas–Peucker
 * pass over the points that remain, driven by an explicit stack of IntRange and a BitSet of kept
 * indices. The PointExtractor reads latitude as x and longitude as y, in degrees. Every distance
 * is compared squared against the squared tolerance. simplifyLocations is the only public entry.
 */
package net.evvoro.evvoro.data.local.location

import android.location.Location

import com.goebl.simplify.PointExtractor
import java.util.BitSet

object SimplifyHelper {
    /*
        location reduction: ramer-douglas-peucker
     */

    private val locationPointExtractor: PointExtractor<Location> = object : PointExtractor<Location> {
        override fun getX(location: Location): Double {
            return location.latitude
        }

        override fun getY(location: Location): Double {
            return location.longitude
        }
    }

    private fun simplify(points: Array<Location>, tolerance: Double): Array<Location> {
        // Squaring the tolerance lets the comparisons skip square roots. The default 4e-5 becomes
        // 1.6e-9.
        val pixelTolerance = tolerance * tolerance

        // Empty and single-point tracks are returned unchanged.
        if (points.count() < 2) return points

        val newPoints = mutableListOf<Location>()

        val extractor: PointExtractor<Location> = locationPointExtractor

        val first: Location = points.first()
        newPoints.add(first)

        var lastKeptPoint: Location = first
        var currentPoint: Location = first

        for (index in 1 until points.size) {
            currentPoint = points[index]
            val dx = extractor.getX(currentPoint) - extractor.getX(lastKeptPoint)
            val dy = extractor.getY(currentPoint) - extractor.getY(lastKeptPoint)

            // For example, with the default tolerance, a step of 0.00003 in both latitude and
            // longitude gives 1.8e-9, which is above 1.6e-9, so the point is kept.
            if (dx * dx + dy * dy > pixelTolerance) {
                newPoints.add(currentPoint)
                lastKeptPoint = currentPoint
            }
        }

        // If the radial pass dropped the final point, it is added back so that the track keeps its
        // end.
        if (lastKeptPoint !== currentPoint) {
            newPoints.add(currentPoint)
        }

        val radialPoints: Array<Location> = newPoints.toTypedArray()

        // The first and last indices are always kept. The stack pass only adds interior indices
        // between them.
        val flagsSet = BitSet(radialPoints.count())
        flagsSet.run { set(0) }
        flagsSet.run { set(radialPoints.count()-1) }

        val stack = ArrayList<IntRange>()
        stack.add(IntRange(0, radialPoints.count()-1))

        while (stack.isNotEmpty()) {
            var maxDistance = 0.0
            var index = -1
            // Each popped range is either finished or split at its farthest interior point, and
            // both halves are pushed. The loop stops when no range exceeds the tolerance.
            val range: IntRange = stack.removeAt(stack.count()-1)
            val rangeFirst = range.first
            val last = range.last
            for (i in rangeFirst+1..last-1) {
                val point: Location = radialPoints[i]

                // begin squared

                // Compute the line segment start and point coordinates
                val firstElement: Location = radialPoints[rangeFirst]
                val lastElement: Location = radialPoints[last]

                var lineStartX = extractor.getX(firstElement)
                var lineStartY = extractor.getY(firstElement)
                val lineEndX = extractor.getX(lastElement)
                val lineEndY = extractor.getY(lastElement)

                val pointCoordX = extractor.getX(point)
                val pointCoordY = extractor.getY(point)

                // Project the point (x,y) onto the line segment (startX,startY) -
                // (endX,endY)
                val finalX: Double
                val finalY: Double

                // Determine the direction of the line
                val dx = lineEndX - lineStartX
                val dy = lineEndY - lineStartY

                if (dx != 0.0 || dy != 0.0) {
                    // t is where the point projects along the segment, clamped to its ends. For a
                    // segment from (0,0) to (2,0) and the point (1,1), t = 2/4 = 0.5, the
                    // projection is (1,0) and the squared distance is 1.
                    val t = ((pointCoordX - lineStartX) * dx + (pointCoordY - lineStartY) * dy) / (dx * dx + dy * dy)

                    if (t > 1.0) {
                        lineStartX = lineEndX
                        lineStartY = lineEndY
                    } else if (t > 0.0) {
                        lineStartX += dx * t
                        lineStartY += dy * t
                    }
                }

                finalX = lineStartX
                finalY = lineStartY

                val distance = (pointCoordX - finalX) * (pointCoordX - finalX) + (pointCoordY - finalY) * (pointCoordY - finalY)

                // end squared

                if (distance > maxDistance) {
                    index = i
                    maxDistance = distance
                }
            }

            // When the farthest point lies outside the tolerance, it is kept and both sub-ranges
            // share it as an endpoint.
            if (maxDistance > pixelTolerance) {
                flagsSet.set(index)
                stack.add(IntRange(rangeFirst, index))
                stack.add(IntRange(index, last))
            }
        }

        val newObjs = ArrayList<Location>(flagsSet.cardinality())

        // Walking the set bits in ascending order returns the kept points in their original track
        // order.
        var i = -1
        while (true) {
            i = flagsSet.nextSetBit(i+1)
            if (i >= 0) {
                newObjs.add(radialPoints[i])
            } else {
                break
            }

        }

        return newObjs.toTypedArray()
    }

    /**
     * The default tolerance is 40e-6 degrees of latitude or longitude.
     */
    fun simplifyLocations(locations: List<Location>, tolerance: Double = 40.0 / 1000 / 1000): List<Location> {
        return simplify(locations.toTypedArray(), tolerance).toList()
    }
}
