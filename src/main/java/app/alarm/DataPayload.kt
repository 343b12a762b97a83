/*
 * Wraps an untyped map as the data carried with an alarm.
 */
package app.alarm

data class DataPayload(
    val dataMap: Map<*, *>
)
