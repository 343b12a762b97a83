/*
 * Defers delivering a saved TrackSegment: invoke passes the stored segment to the stored onSuccess
 * callback.
 */
package net.evvoro.evvoro.presentation.service

import net.evvoro.evvoro.data.local.room.entity.TrackSegment

class UpsertTrackSegmentSuccessStep(
    private val onSuccess: (TrackSegment) -> Unit,
    private val segment: TrackSegment
) {
    suspend operator fun invoke() {
        onSuccess(segment)
    }
}
