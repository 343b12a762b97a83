/*
 * Forwards errors to a shared static handler; errors are dropped while none is set.
 */
package app.alarm2

class ErrorHandlerRelay : ErrorHandler {

    companion object {
        @JvmField
        var handler: ErrorHandler? = null
    }

    override fun handleError(error: Throwable) {
        handler?.handleError(error)
    }
}
