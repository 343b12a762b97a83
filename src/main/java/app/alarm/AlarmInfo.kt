/*
 * Holds one alarm's type, index, id and optional data payload.
 */
package app.alarm

data class AlarmInfo(
    val type: Int,
    val index: Int,
    val id: Int,
    val dataPayload: DataPayload?  // <- can be null
)
