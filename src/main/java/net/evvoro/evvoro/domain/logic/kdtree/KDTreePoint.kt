/*
 * K-d tree point contract: axis count, per-axis coordinate, squared distance.
 */
package net.evvoro.evvoro.domain.logic.kdtree

interface KDTreePoint {
    fun dimensions(): Int
    fun kdDimension(i: Int): Double
    fun squaredDistance(otherPoint: KDTreePoint): Double
}
