// Stand-in for the obvarex alarmscheduler library (com.obvarex.alarmscheduler): exact alarms through AlarmManager; a fired alarm runs the app's AlarmTask with its stored payload.
package com.obvarex.alarmscheduler

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.startup.Initializer
import app.alarm.AlarmInfo
import app.alarm.DataPayload
import app.alarm2.ErrorHandlerRelay
import app.alarmtask.AlarmTaskFactory
import app.observer.AlarmEventObserverRegistry
import app.platform.AlarmManagerWrapper
import com.obvarex.alarmscheduler.model.ScheduleResult
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Pending alarms' payloads are kept in shared preferences, so an alarm still fires its task after the process has gone. */
object AlarmScheduler {
    var taskFactory: AlarmTaskFactory? = null
    var platform: AlarmManagerWrapper? = null
        private set
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
        platform = AlarmManagerWrapper(this.context) // the given app's alarm service (tests create one app after another)
    }

    private val prefs get() = context.getSharedPreferences("alarmscheduler", Context.MODE_PRIVATE)

    private fun operation(id: Int, type: Int) = PendingIntent.getBroadcast(
        context, id, Intent(context, AlarmReceiver::class.java).putExtra(KEY_ID, id).putExtra(KEY_TYPE, type),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    /** Sets an exact alarm for [info] at [triggerTime] (epoch ms); [callback] gets the outcome. */
    fun schedule(info: AlarmInfo, triggerTime: Long, callback: (ScheduleResult) -> Unit) {
        val platform = platform ?: return callback(ScheduleResult.Failure.Error(IllegalStateException("AlarmScheduler is not initialized")))
        if (!platform.canScheduleExactAlarms()) return callback(ScheduleResult.Failure.CannotScheduleExactAlarm)
        try {
            val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(HashMap(info.dataPayload?.dataMap ?: emptyMap<Any, Any>())) } }
            prefs.edit().putString(info.id.toString(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply()
            platform.setExact(triggerTime, operation(info.id, info.type))
        } catch (e: Exception) {
            ErrorHandlerRelay().handleError(e)
            return callback(ScheduleResult.Failure.Error(e))
        }
        AlarmEventObserverRegistry.observers.forEach { it.onAlarmScheduled(info.id) }
        callback(ScheduleResult.Success(info.id))
    }

    @JvmStatic
    fun cancel(id: Int) {
        platform?.cancel(operation(id, 0))
        prefs.edit().remove(id.toString()).apply()
        AlarmEventObserverRegistry.observers.forEach { it.onAlarmCancelled(id) }
    }

    internal fun fire(id: Int, type: Int) {
        val stored = prefs.getString(id.toString(), null)
        prefs.edit().remove(id.toString()).apply()
        try {
            val map = stored?.let { ObjectInputStream(ByteArrayInputStream(Base64.decode(it, Base64.NO_WRAP))).use { s -> s.readObject() as Map<*, *> } }
            taskFactory?.createAlarmTask(type)?.onAlarmFires(type, DataPayload(map ?: emptyMap<Any, Any>()))
        } catch (e: Exception) {
            ErrorHandlerRelay().handleError(e)
        }
        AlarmEventObserverRegistry.observers.forEach { it.onAlarmFired(id) }
    }

    internal const val KEY_ID = "alarmscheduler.id"
    internal const val KEY_TYPE = "alarmscheduler.type"
}

/** Receives the system alarm and runs the alarm's task. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AlarmScheduler.init(context)
        AlarmScheduler.fire(intent.getIntExtra(AlarmScheduler.KEY_ID, 0), intent.getIntExtra(AlarmScheduler.KEY_TYPE, 0))
    }
}

/** Started by androidx.startup's InitializationProvider, as the library starts itself. */
class AlarmSchedulerInitializer : Initializer<AlarmScheduler> {
    override fun create(context: Context) = AlarmScheduler.apply { init(context) }
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
