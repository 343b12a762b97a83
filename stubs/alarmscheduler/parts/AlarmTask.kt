// Stand-in for the obvarex alarmscheduler library (its parts relocated under app.*): the work a fired alarm runs.
package app.alarmtask

import app.alarm.DataPayload

interface AlarmTask {
    fun onAlarmFires(alarmType: Int, dataPayload: DataPayload)
}

interface AlarmTaskFactory {
    fun createAlarmTask(alarmType: Int): AlarmTask
}
