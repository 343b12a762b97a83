/*
 * Holds the log tag, which is the simple class name of ActivityBoundsProvider.
 */
package app.window.metrics

object WindowLogTag {
    @JvmField
    val TAG: String = ActivityBoundsProvider::class.java.simpleName
}
