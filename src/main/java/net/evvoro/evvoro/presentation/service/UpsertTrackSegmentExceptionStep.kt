/*
 * Adapts an Exception to the Error-based onError callback, using the exception's toString text as
 * the message.
 */
package net.evvoro.evvoro.presentation.service

class UpsertTrackSegmentExceptionStep(
    private val onError: (Error) -> Unit,
    private val exception: Exception
) {
    suspend operator fun invoke() {
        onError(Error(exception.toString()))
    }
}
