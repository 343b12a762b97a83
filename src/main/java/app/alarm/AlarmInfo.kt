/*
 * Holds one alarm's type, trigger time, id and optional data payload.
 */
package app.alarm

data class AlarmInfo(
    val alarmType: Int,
    val triggerTime: Long,
    val alarmId: Int,
    val dataPayload: DataPayload?  // <- can be null
)
