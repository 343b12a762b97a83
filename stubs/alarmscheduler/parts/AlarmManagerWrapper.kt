// Stand-in for the obvarex alarmscheduler library (its parts relocated under app.*): the system AlarmManager calls it needs.
package app.platform

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

class AlarmManagerWrapper(context: Context) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    fun canScheduleExactAlarms() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

    fun setExact(triggerTime: Long, operation: PendingIntent) =
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, operation)

    fun cancel(operation: PendingIntent) = alarmManager.cancel(operation)
}
