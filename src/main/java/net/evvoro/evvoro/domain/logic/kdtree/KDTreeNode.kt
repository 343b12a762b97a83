/*
 * A k-d tree over KDTreePoint values: built once from a list (the median of each axis in turn
 * splits the points), it answers nearest and k-nearest queries by the points' squaredDistance.
 */
package net.evvoro.evvoro.domain.logic.kdtree

class KDTreeNode<T : KDTreePoint>(points: List<T>, private val depth: Int = 0) {
    private val point: T?
    private val left: KDTreeNode<T>?
    private val right: KDTreeNode<T>?

    init {
        val sorted = points.sortedBy { it.kdDimension(depth % it.dimensions()) }
        val mid = sorted.size / 2
        point = sorted.getOrNull(mid)
        left = if (mid > 0) KDTreeNode(sorted.subList(0, mid), depth + 1) else null
        right = if (mid + 1 < sorted.size) KDTreeNode(sorted.subList(mid + 1, sorted.size), depth + 1) else null
    }

    /** The stored point closest to target, or null for an empty tree. */
    fun nearest(target: T): T? = nearestK(1, target).firstOrNull()

    /** Up to k stored points, closest first. */
    fun nearestK(k: Int, target: T): List<T> {
        val best = mutableListOf<Pair<T, Double>>()
        search(target, k, best)
        return best.map { it.first }
    }

    private fun search(target: T, k: Int, best: MutableList<Pair<T, Double>>) {
        val p = point ?: return
        val d = target.squaredDistance(p)
        if (best.size < k || d < best.last().second) {
            best.add(p to d)
            best.sortBy { it.second }
            if (best.size > k) best.removeAt(best.lastIndex)
        }
        val axis = depth % p.dimensions()
        val diff = target.kdDimension(axis) - p.kdDimension(axis)
        val (near, far) = if (diff < 0) left to right else right to left
        near?.search(target, k, best)
        // The far side can only hold a closer point when the splitting plane is nearer than the
        // worst point kept so far.
        if (best.size < k || diff * diff < best.last().second) far?.search(target, k, best)
    }
}
