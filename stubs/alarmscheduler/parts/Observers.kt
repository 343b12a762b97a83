// Stand-in for the obvarex alarmscheduler library (its parts relocated under app.*): listeners to alarms being set, fired or cancelled.
package app.observer

import java.util.concurrent.CopyOnWriteArrayList

interface AlarmEventObserver {
    fun onAlarmScheduled(alarmId: Int) {}
    fun onAlarmFired(alarmId: Int) {}
    fun onAlarmCancelled(alarmId: Int) {}
}

object AlarmEventObserverRegistry {
    val observers = CopyOnWriteArrayList<AlarmEventObserver>()
}
