/*
 * Schedules local notifications for a later time and posts them when the alarm fires. initialize
 * must run before any scheduling: the AlarmScheduler.taskFactory it sets turns every fired alarm,
 * whatever its type, into a LocalNotificationAlarmTask, and sends errors reported to
 * ErrorHandlerRelay to the log. scheduleLocalNotificationAlarm packs the notification identifier,
 * title arguments, content arguments and extra data into a DataPayload under the four key
 * constants. When the alarm fires, the task reads them back under the same keys and posts a
 * notification that opens MainActivity. A missing exact-alarm permission leads to a dialog that
 * points the user to system settings.
 */
package net.evvoro.evvoro.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity

import app.alarm.AlarmConfig
import app.alarm.AlarmInfo
import app.alarm.DataPayload
import app.alarm2.ErrorHandler
import app.alarm2.ErrorHandlerRelay
import app.alarmtask.AlarmTask
import app.alarmtask.AlarmTaskFactory
import app.observer.AlarmEventObserver
import app.observer.AlarmEventObserverRegistry
import app.platform.AlarmManagerWrapper

import com.obvarex.alarmscheduler.AlarmScheduler
import com.obvarex.alarmscheduler.model.ScheduleResult

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationChannelID
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment

object AlarmManager {
    /**
     * Every alarm is scheduled with this type and index 0, and the factory ignores the type.
     */
    const val ALARM_TYPE = 1

    fun initialize(context: Context) {
        // The context captured here is kept by every task this factory creates, for as long as the
        // factory stays set.
        AlarmScheduler.taskFactory = object : AlarmTaskFactory {
            override fun createAlarmTask(alarmType: Int): AlarmTask = LocalNotificationAlarmTask(context)
        }

        ErrorHandlerRelay.handler = object : ErrorHandler {
            override fun handleError(error: Throwable) {
                // Logs the throwable's message followed by its cause's message; with no cause, the
                // second part prints as null.
                Log.e(this.TAG, "${error.getUserFriendlyMessage()}: ${error.cause?.getUserFriendlyMessage()}")

                error.printStackTrace()
            }
        }
    }

    fun addEventObserver(observer: AlarmEventObserver) {
        // Observers stay in the shared registry until removeEventObserver is called with the same
        // instance.
        AlarmEventObserverRegistry.observers.add(observer)
    }

    fun removeEventObserver(observer: AlarmEventObserver) {
        AlarmEventObserverRegistry.observers.remove(observer)
    }

    fun scheduleLocalNotificationAlarm(
        alarmId: Long,
        identifier: NotificationRequestIdentifier,
        titleData: List<String>,
        contentData: List<String>,
        data: HashMap<String, Any>,
        activity: FragmentActivity?,
        onSuccess: ((id: Int) -> Unit)? = null,
        onError: ((error: Error) -> Unit)? = null
    ) {
        // Example: titleData ["A"], an empty contentData and an empty data map still give a
        // payload with all four keys. onAlarmFires reads it back with the same key constants.
        scheduleAlarm(
            alarmConfig = AlarmConfig(alarmId) {
                dataPayload = DataPayload(
                    mapOf(
                        DATA_PAYLOAD_ID_KEY to identifier,
                        DATA_PAYLOAD_TITLE_DATA_KEY to titleData,
                        DATA_PAYLOAD_CONTENT_DATA_KEY to contentData,
                        DATA_PAYLOAD_DATA_KEY to data
                    )
                )
            },
            activity = activity,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    private fun scheduleAlarm(
        alarmConfig: AlarmConfig,
        activity: FragmentActivity?,
        onSuccess: ((id: Int) -> Unit)? = null,
        onError: ((error: Error) -> Unit)? = null
    ) {
        // Only the alarm id and payload are taken from alarmConfig; the type is fixed to
        // ALARM_TYPE and the index to 0.
        AlarmScheduler.schedule(
            AlarmInfo(
                type = ALARM_TYPE,
                index = 0,
                id = alarmConfig.alarmId,
                dataPayload = alarmConfig.dataPayload
            ),
            alarmConfig.triggerTime
        ) { scheduleResult ->
            onScheduleResult(onSuccess, activity, onError, scheduleResult)
        }
    }

    fun cancelAlarmTask(id: Int) {
        AlarmScheduler.cancel(id)
    }

    private fun onScheduleResult(onSuccess: ((id: Int) -> Unit)?, activity: FragmentActivity?, onError: ((error: Error) -> Unit)?, scheduleResult: ScheduleResult) {
        when (scheduleResult) {
            is ScheduleResult.Success -> onSuccess?.invoke(scheduleResult.alarmId)
            is ScheduleResult.Failure -> {
                when (scheduleResult) {
                    // A missing permission never reaches onError. With an activity the settings
                    // dialog is shown, and without one the failure is only logged.
                    ScheduleResult.Failure.CannotScheduleExactAlarm -> {
                        if (activity != null) {
                            requestScheduleExactAlarmPermissionIfNeed(activity)
                        } else {
                            Log.e(TAG, "cannot schedule exact alarm")
                        }
                    }

                    is ScheduleResult.Failure.Error -> {
                        // The error is turned into a string once, so the same text is logged and
                        // wrapped in the Error passed to onError.
                        val message = scheduleResult.error.toString()

                        Log.e(TAG, "failed to schedule exact alarm: $message")

                        onError?.invoke(Error(message))
                    }
                }
            }
        }
    }

    val canScheduleExactAlarms: Boolean
        get() = (AlarmScheduler.platform as AlarmManagerWrapper).canScheduleExactAlarms()

    // Returns true when exact alarms are already allowed; otherwise shows a dialog leading to the system settings
    fun requestScheduleExactAlarmPermissionIfNeed(
        activity: FragmentActivity,
        onGotoSystemSettings: (() -> Unit)? = null,
        onConfirmDialogDismiss: (() -> Boolean)? = null
    ): Boolean {
        // When the permission is already granted, no dialog appears and neither callback runs.
        if (canScheduleExactAlarms) {
            return true
        }

        MaterialAlertDialogFragment.safeShow(
            activity.supportFragmentManager,
            title = activity.getString(R.string.alert_view_title_turn_on_permission_for_alarms_and_reminders),
            message = activity.getString(R.string.alert_view_message_turn_on_permission_for_alarms_and_reminders),
            positiveAction = AlertDialogAction(text = activity.getString(R.string.alert_view_action_open_system_settings)) {
                // Runs onGotoSystemSettings and then opens the exact-alarm settings screen for
                // this app's package.
                openExactAlarmSettings(activity, onGotoSystemSettings)
            },
            negativeAction = AlertDialogAction(text = activity.getString(R.string.general_later)) {
                // Tapping Later runs onConfirmDialogDismiss, and its Boolean becomes the action's
                // result; without a callback the result is true.
                checkExactAlarmPermission(onConfirmDialogDismiss)
            }
        )

        // False means only that the dialog was requested; the user's choice arrives later through
        // the callbacks.
        return false
    }

    private fun openExactAlarmSettings(activity: FragmentActivity, onGotoSystemSettings: (() -> Unit)?): Boolean {
        // The callback runs before any screen opens, and it also runs below API 31, where nothing
        // is started.
        onGotoSystemSettings?.invoke()

        // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31 (S), so older versions open
        // no screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${activity.packageName}")).apply {
                activity.startActivity(this)
            }
        }

        return true
    }

    private fun checkExactAlarmPermission(onConfirmDialogDismiss: (() -> Boolean)?): Boolean {
        // Stays true when no callback is given.
        var result = true

        onConfirmDialogDismiss?.let { onConfirmDialogDismiss ->
            result = onConfirmDialogDismiss()
        }

        return result
    }

    // DataPayload.dataMap {"id" to NotificationRequestIdentifier, "titleData" to List<String>, "contentData" to List<String>, "data" to HashMap<String, Any>}
    const val DATA_PAYLOAD_ID_KEY = "id"
    const val DATA_PAYLOAD_TITLE_DATA_KEY = "titleData"
    const val DATA_PAYLOAD_CONTENT_DATA_KEY = "contentData"
    const val DATA_PAYLOAD_DATA_KEY = "data"

    /**
     * The factory set in initialize creates one of these for each fired alarm, and it posts the
     * notification with the context it was given.
     */
    class LocalNotificationAlarmTask(private val context: Context) : AlarmTask {
        private fun notify(
            identifier: NotificationRequestIdentifier,
            titleData: List<String>,
            contentData: List<String>,
            data: HashMap<String, Any>
        ) {
            // The channel is created before every notification. Creating a channel whose id
            // already exists does not reset the user's settings for it.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NotificationChannelID.LOCAL.id,
                    context.getString(NotificationChannelID.LOCAL.getNameStringID()),
                    NotificationChannelID.LOCAL.getImportance()
                ).apply { enableVibration(true) })

            NotificationCompat.Builder(
                context,
                NotificationChannelID.LOCAL.id
            ).apply {
                setSmallIcon(R.drawable.ic_evvoro_mono)
                setContentTitle(
                    identifier.title(context, titleData)
                )
                setContentText(
                    identifier.content(context, contentData)
                )
                // The badge count comes from Utils.appBadgeNumber at the moment the alarm fires.
                setNumber(Utils.appBadgeNumber())
                setWhen(System.currentTimeMillis())
                // Tapping the notification fires the content intent, and auto-cancel then removes
                // the notification.
                setContentIntent(initContentIntent(identifier, data))
                setAutoCancel(true)
            }.run {
                // The notification id is the identifier's requestCode, so a later alarm with the
                // same identifier replaces the notification already shown.
                notificationManager.notify(
                    identifier.requestCode,
                    build()
                )
            }
        }

        /**
         * The requestCode is also the PendingIntent's request code. FLAG_ONE_SHOT lets the intent
         * be sent only once, and FLAG_IMMUTABLE keeps its extras fixed.
         */
        private fun initContentIntent(identifier: NotificationRequestIdentifier, data: HashMap<String, Any>): PendingIntent =
            Intent(
                context,
                MainActivity::class.java
            ).apply {
                action = Intent.ACTION_MAIN
                putExtra(IntentKey.ALARM.key, identifier.requestCode)
                // An empty data map adds no ALARM_DATA extra, so MainActivity receives only the
                // request code.
                if (data.isNotEmpty()) {
                    putExtra(IntentKey.ALARM_DATA.key, data)
                }
            }.let { intent ->
                PendingIntent.getActivity(
                    context,
                    identifier.requestCode,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        override fun onAlarmFires(alarmType: Int, dataPayload: DataPayload) {
            dataPayload.dataMap.run {
                // A payload with no NotificationRequestIdentifier under the id key is logged and
                // dropped without posting anything.
                val identifier = get(DATA_PAYLOAD_ID_KEY) as? NotificationRequestIdentifier

                if (identifier != null) {
                    // A missing or mistyped title list, content list or data map falls back to an
                    // empty one, so the notification is still posted.
                    notify(
                        identifier = identifier,
                        titleData = (get(DATA_PAYLOAD_TITLE_DATA_KEY) as? List<String> ?: emptyList()),
                        contentData = (get(DATA_PAYLOAD_CONTENT_DATA_KEY) as? List<String> ?: emptyList()),
                        data = (get(DATA_PAYLOAD_DATA_KEY) as? HashMap<String, Any> ?: HashMap())
                    )
                } else {
                    Log.e(this@LocalNotificationAlarmTask.TAG, "invalid data payload: $dataPayload")
                }
            }
        }
    }
}
