/*
 * Provides list helpers for in-place range replacement, ranking hike activity types by frequency,
 * a moving average wrapped in Result, and the median.
 */
package net.evvoro.evvoro.common.extensions

import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType

/**
 * Overwrites in place and never changes the list's size. For the range 1..3, only indices 1 to 3
 * are written, and extra items are ignored.
 */
fun <T> MutableList<T>.replaceSubrange(subrange: IntRange, withItems: List<T>) {
    val size = subrange.last - subrange.first
    for (i in 0..size) {
        // positions without a replacement item keep their current value
        withItems.getOrNull(i)?.let { this[subrange.first + i] = it }
    }
}

/**
 * Counts hikes per activityTypeEnum and orders the types by descending count. The sort is stable
 * over insertion order, so ties keep the order of first appearance.
 */
fun List<Hike>.getSortedUniqueActivityTypes() = fold(mutableMapOf<ActivityType, Int>()) { counts, hike ->
    counts.toMutableMap().apply {
        put(hike.activityTypeEnum, (get(hike.activityTypeEnum) ?: 0) + 1)
    }
}.toList().sortedByDescending { it.second }.map { it.first }

fun List<Double>.movingAverage(period: Int): Result<List<Double>> {
    if (period <= 0) {
        return Result.failure(Error("movingAverage(period=$period): period cannot less than 1"))
    }
    if (this.size < period) {
        return Result.failure(Error("movingAverage(period=$period): list size less than period"))
    }

    // Index it marks the exclusive end of each window, which is why it runs up to size. [1,2,3,4]
    // with period 2 gives [1.5, 2.5, 3.5], that is, size − period + 1 values.
    return (0..this.size).mapNotNull {
        when (it) {
            in 0 until period -> null
            else -> this.subList(it - period, it).toList().reduce { acc, value -> acc + value } / period
        }
    }.let { Result.success(it) }
}

/**
 * An even count averages the two middle values: [1,3,2,4] sorts to [1,2,3,4] and gives 2.5. The
 * list must be non-empty, since an empty one is indexed past its end.
 */
fun List<Double>.getMedian(): Double {
    val sortedNumbers = this.sorted()

    return if (sortedNumbers.size % 2 == 0) {
        (sortedNumbers[sortedNumbers.size / 2] + sortedNumbers[sortedNumbers.size / 2 - 1]) / 2.0
    } else {
        sortedNumbers[sortedNumbers.size / 2]
    }
}
