/*
 * Pairs the record count with the track segment count so combine can emit both as one value.
 */
package net.evvoro.evvoro.presentation.ui.compose

internal class RecordCountsCombiner : suspend (Int, Int) -> Pair<Int, Int> {
    override suspend fun invoke(numRecords: Int, numTrackSegments: Int): Pair<Int, Int> {
        return Pair(numRecords, numTrackSegments)
    }
}
