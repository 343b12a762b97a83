/*
 * Schedules and cancels local reminders for hikes, imports, safety watch alarms and app-open
 * prompts, each keyed by a NotificationRequestIdentifier. Every public schedule method goes
 * through schedule, which first cancels any pending alarm for the same identifier and then asks
 * AlarmManager to set a new one. When AlarmManager reports success, the alarm ID is stored in
 * alarmIDMap. The remove methods look up those stored IDs to cancel the alarms and drop their
 * entries. The map lives only in memory, so only alarms recorded since it was filled can be
 * cancelled through this object.
 */
package net.evvoro.evvoro.presentation.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Date
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.minus
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

/*
* [UserNotificationManager] manages notification schedule
* */
object UserNotificationManager {

    /**
     * Extras key under which hike-related notifications carry the hike's ID.
     */
    const val HIKE_ID = "hikeID"

    /**
     * Holds the latest alarm ID for each identifier, at most one per identifier, because schedule
     * cancels the old entry and a success callback overwrites it.
     */
    private val alarmIDMap = mutableMapOf<NotificationRequestIdentifier, Int>()

    /**
     * Runs as AlarmManager's success callback: it records the ID, replacing any earlier one, then
     * passes the ID to the caller's optional completion.
     */
    private fun storeAlarmId(
        notification: NotificationRequestIdentifier,
        completion: ((Int) -> Unit)?,
        alarmID: Int,
    ) {
        alarmIDMap[notification] = alarmID
        completion?.invoke(alarmID)
    }

    /**
     * Failures are only logged and no ID is stored, so a later remove for that identifier does
     * nothing.
     */
    private fun logScheduleError(error: Error) {
        Log.e(TAG, error.toString())
    }

    /**
     * With its defaults, the trigger time is the moment of the call, and there is no sound, body
     * or extras.
     */
    private fun schedule(
        notification: NotificationRequestIdentifier,
        sound: List<String> = emptyList(),
        body: List<String> = emptyList(),
        extras: HashMap<String, Any> = hashMapOf(),
        activity: FragmentActivity? = null,
        timeToRemindTheUser: Date = Date(),
        completion: ((Int) -> Unit)? = null

    ) {
        // Cancelling first makes rescheduling replace the pending alarm for this identifier
        // instead of adding a second one.
        removeNotification(listOf(notification))
        AlarmManager.scheduleLocalNotificationAlarm(
            alarmId = timeToRemindTheUser.time,
            identifier = notification,
            titleData = sound,
            contentData = body,
            data = extras,
            activity = activity,
            onSuccess = { storeAlarmId(notification, completion, it) },
            onError = { logScheduleError(it) }
        )
    }

    /**
     * On Android 13 and above the result is the POST_NOTIFICATIONS check; below that no check is
     * made and the result is true.
     */
    fun isNotificationGranted(context: Context): Boolean {
        // Android 13 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permission is automatically granted below Android 13
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun removeGeofencingNotifications() {
        removeNotification(
            listOf(
                NotificationRequestIdentifier.START_HIKE_GEOFENCE,
                NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE
            )
        )
    }

    fun removeLocalHikeFinishUploadNotifications() {
        removeNotification(
            listOf(
                NotificationRequestIdentifier.HIKE_FINISH_UPLOAD_AFTER_30MINS
            )
        )
    }

    /**
     * Identifiers with no stored ID are skipped silently, including a duplicate in the list, whose
     * entry was already removed by its first occurrence.
     */
    fun removeNotification(identifiers: List<NotificationRequestIdentifier>) {
        identifiers.forEach {
            val alarmID = alarmIDMap[it]
            alarmID?.let { id ->
                AlarmManager.cancelAlarmTask(id)
                alarmIDMap.remove(it)
            }
        }
    }

    /**
     * Covers every identifier that scheduleSafetyWatchNotification can set, plus START_HIKE.
     */
    fun removeSafetyWatchNotification() {
        removeNotification(
            listOf(
                NotificationRequestIdentifier.START_HIKE,
                NotificationRequestIdentifier.NOT_START_YET,
                NotificationRequestIdentifier.ALARM_CONFIRMATION,
                NotificationRequestIdentifier.ALARM,
                NotificationRequestIdentifier.SECOND_ALARM
            )
        )
    }

    fun removeStartTrackingReminderInPauseNotification() {
        removeNotification(listOf(NotificationRequestIdentifier.START_TRACKING_REMINDER_IN_PAUSE));
    }

    /**
     * Picks one of three variants at random. Each variant has its own identifier, so a new call
     * does not cancel a pending reminder of another variant.
     */
    fun scheduleAppOpenReminderNotification(date: Date) {
        val id = listOf(
            NotificationRequestIdentifier.APP_OPEN_REMINDER1,
            NotificationRequestIdentifier.APP_OPEN_REMINDER2,
            NotificationRequestIdentifier.APP_OPEN_REMINDER3
        ).let { it[(0..2).random()] }

        schedule(
            notification = id,
            timeToRemindTheUser = date
        )
    }

    fun scheduleFinishHikeGeofenceNotification() {
        schedule(notification = NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE)
    }

    fun scheduleFinishHikeNotification() {
        schedule(notification = NotificationRequestIdentifier.FINISH_HIKE)
    }

    fun scheduleHistoricalExercisesImportSuccessNotification(date: Date) =
        schedule(
            notification = NotificationRequestIdentifier.HISTORICAL_EXERCISES_IMPORT_SUCCESS,
            timeToRemindTheUser = date
        )


    /**
     * The hike ID travels in the extras under HIKE_ID.
     */
    fun scheduleLatestExerciseImportSuccessNotification(
        date: Date,
        hikeId: Long
    ) {
        schedule(
            notification = NotificationRequestIdentifier.LATEST_EXERCISE_IMPORT_SUCCESS,
            extras = hashMapOf(HIKE_ID to hikeId),
            timeToRemindTheUser = date
        )
    }

    fun scheduleLocalHikeFinishUploadNotification(hike: Hike) {

        // Hikes already on the cloud get no reminder.
        if (hike.isOnEvvoroCloud()) return

        // The reminder fires 30 minutes after the call, for example at 10:30 for a call at 10:00,
        // and its body is the hike's name.
        schedule(
            notification = NotificationRequestIdentifier.HIKE_FINISH_UPLOAD_AFTER_30MINS,
            body = listOf(hike.requiredName),
            extras = hashMapOf(HIKE_ID to hike.id),
            timeToRemindTheUser = Date().add(30, Calendar.MINUTE)
        )
    }

    /**
     * The body is 50 meters formatted in the user's current measure system with the LOW format.
     */
    fun scheduleOffRouteAlertNotification() {
        schedule(
            notification = NotificationRequestIdentifier.OFF_ROUTE_ALERT,
            body = listOf(
                MeasureSystemManager.formatMeters(
                    50.0, MeasureSystemFormat.LOW
                ).formattedString
            )
        )
    }

    /**
     * Clears all safety-watch alarms first, then schedules nothing unless alarmAt is set.
     * Otherwise it sets up to four reminders and skips any whose time has already passed. Example:
     * start 08:00, alarm 14:00, now 07:00 gives NOT_START_YET at 09:00, ALARM_CONFIRMATION at
     * 13:00, ALARM at 14:00 and SECOND_ALARM at 15:00.
     */
    fun scheduleSafetyWatchNotification(realtimeHike: RealtimeHike, activity: FragmentActivity?) {

        val now = Date()
        removeSafetyWatchNotification()
        realtimeHike.let { safetyWatch ->
            safetyWatch.alarmAt?.let { alarmAt ->
                safetyWatch.startAt?.let { startAt ->
                    startAt.add(1, Calendar.HOUR_OF_DAY).let { timeToRemindTheStart ->
                        if (timeToRemindTheStart in now..<alarmAt.minus(1, Calendar.HOUR_OF_DAY)) {
                            schedule(
                                notification = NotificationRequestIdentifier.NOT_START_YET,
                                activity = activity,
                                timeToRemindTheUser = timeToRemindTheStart
                            )
                        }
                    }
                }

                // The check uses >= so a confirmation time equal to now is still scheduled.
                if (alarmAt.minus(1, Calendar.HOUR_OF_DAY) >= now) {
                    schedule(
                        notification = NotificationRequestIdentifier.ALARM_CONFIRMATION,
                        activity = activity,
                        timeToRemindTheUser = alarmAt.minus(1, Calendar.HOUR_OF_DAY)
                    )
                }

                if (alarmAt >= now) {
                    schedule(
                        notification = NotificationRequestIdentifier.ALARM,
                        activity = activity,
                        timeToRemindTheUser = alarmAt
                    )
                }
                // SECOND_ALARM is still set after alarmAt has passed, as long as alarmAt plus one
                // hour has not. With alarmAt 14:00 and now 14:30, only this one is scheduled.
                if (alarmAt.add(1, Calendar.HOUR_OF_DAY) >= now) {
                    schedule(
                        notification = NotificationRequestIdentifier.SECOND_ALARM,
                        activity = activity,
                        timeToRemindTheUser = alarmAt.add(1, Calendar.HOUR_OF_DAY)
                    )
                }
            }
        }
    }

    /**
     * Fires at the moment of the call and replaces any SECOND_ALARM still pending from
     * scheduleSafetyWatchNotification.
     */
    fun scheduleSecondAlarmLiveNotification() {
        schedule(notification = NotificationRequestIdentifier.SECOND_ALARM)
    }

    fun scheduleStartHikeGeofenceNotification() {
        schedule(notification = NotificationRequestIdentifier.START_HIKE_GEOFENCE)
    }

    fun scheduleStartHikeNotification() {
        // START_HIKE is among the identifiers removeSafetyWatchNotification clears, so a later
        // scheduleSafetyWatchNotification cancels it.
        schedule(notification = NotificationRequestIdentifier.START_HIKE)
    }

    /**
     * This is the only public scheduler that forwards a completion, so its caller receives the
     * alarm ID once scheduling succeeds.
     */
    fun scheduleStartTrackingReminderInPauseNotification(
        date: Date,
        activity: FragmentActivity?,
        completion: ((Int) -> Unit)? = null
    ) {
        schedule(
            notification = NotificationRequestIdentifier.START_TRACKING_REMINDER_IN_PAUSE,
            activity = activity,
            timeToRemindTheUser = date,
            completion = completion
        )
    }
}
