/*
 * Comparator for any T that casts both arguments to HikingRecord; compareValues puts null dates
 * first.
 */
package net.evvoro.evvoro.data.local.room.entity

/**
 *
 * Compares [HikingRecord]s by their date.
 *
 */
class SortedByRecordDate<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as HikingRecord).date, (o2 as HikingRecord).date)
    }
}
