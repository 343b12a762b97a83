/*
 * Comparator for any T that casts both arguments to TrackSegment; compareValues puts null dates
 * before non-null ones.
 */
package net.evvoro.evvoro.data.local.room.entity

/**
 *
 * Compares [TrackSegment]s by their date.
 *
 */
class SortedByTrackSegmentDate<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TrackSegment).date, (o2 as TrackSegment).date)
    }
}
