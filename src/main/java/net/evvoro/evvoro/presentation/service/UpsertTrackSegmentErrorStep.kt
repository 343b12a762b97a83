/*
 * Defers reporting an Error: invoke passes the stored error to onError.
 */
package net.evvoro.evvoro.presentation.service

class UpsertTrackSegmentErrorStep(
    private val onError: (Error) -> Unit,
    private val error: Error
) {
    suspend operator fun invoke() {
        onError(error)
    }
}
