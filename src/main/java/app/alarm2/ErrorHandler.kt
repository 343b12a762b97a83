package app.alarm2

/** Receives errors that ErrorHandlerRelay forwards. */
interface ErrorHandler {
    fun handleError(error: Throwable)
}
