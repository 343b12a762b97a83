// Stand-in for the obvarex alarmscheduler library (its parts relocated under app.*): an alarm's time, id and payload.
package app.alarm

/** An alarm at [triggerTime] (epoch ms); its id is that time in seconds, so one alarm per second. */
class AlarmConfig(val triggerTime: Long, block: AlarmConfig.() -> Unit = {}) {
    val alarmId = (triggerTime / 1000).toInt()
    var dataPayload: DataPayload? = null

    init { block() }
}
