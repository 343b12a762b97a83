/*
 * Identifies each kind of local notification or alarm and derives from it what is needed to post
 * or match it. The request code is RequestCode.LOCAL_NOTIFICATION_BASE_CODE plus the constant's
 * ordinal, and the localized body and optional title take string format arguments. Because codes
 * come from ordinal, reordering, inserting or removing a constant shifts the codes of every later
 * entry. init, which reverses a code by scanning all values, would then map an already scheduled
 * request to a different identifier.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import net.evvoro.evvoro.R

enum class NotificationRequestIdentifier {

    /**
     * DEFAULT_ALARM_MANAGER has ordinal 0, so its request code is the base code itself.
     */
    DEFAULT_ALARM_MANAGER,

    START_TRACKING_REMINDER_IN_PAUSE,
    START_HIKE,
    NOT_START_YET,

    ALARM_CONFIRMATION,
    ALARM,
    SECOND_ALARM,
    SECOND_ALARM_LIVE,
    FINISH_HIKE,
    START_HIKE_GEOFENCE,
    FINISH_HIKE_GEOFENCE,
    /**
     * At ordinal 11, this constant's request code is the base code plus 11.
     */
    HIKE_FINISH_UPLOAD_AFTER_30MINS,

    APP_OPEN_REMINDER1,
    APP_OPEN_REMINDER2,
    APP_OPEN_REMINDER3,

    OFF_ROUTE_ALERT,

    LATEST_EXERCISE_IMPORT_SUCCESS,
    HISTORICAL_EXERCISES_IMPORT_SUCCESS;

    // Get the content string id of the notification
    private fun getContentStringID() = when(this) {//localized
        // content passes its args to getString. If a body string has more placeholders than the
        // arguments supplied, the formatting throws.
        DEFAULT_ALARM_MANAGER -> R.string.alarm
        START_TRACKING_REMINDER_IN_PAUSE -> R.string.notification_body_start_tracking_reminder_in_pause
        START_HIKE -> R.string.notification_body_start_hike
        NOT_START_YET -> R.string.notification_body_not_start_yet
        // ALARM_CONFIRMATION and ALARM share one body string but keep separate titles.
        ALARM_CONFIRMATION -> R.string.notification_body_alarm
        ALARM -> R.string.notification_body_alarm
        SECOND_ALARM -> R.string.notification_body_second_alarm
        SECOND_ALARM_LIVE -> R.string.notification_body_second_alarm_live
        FINISH_HIKE -> R.string.notification_body_finish_hike
        START_HIKE_GEOFENCE -> R.string.notification_body_start_tracking_location_reminder
        FINISH_HIKE_GEOFENCE -> R.string.notification_body_end_tracking_location_reminder
        APP_OPEN_REMINDER1 -> R.string.notification_body_app_open_reminder_1
        APP_OPEN_REMINDER2 -> R.string.notification_body_app_open_reminder_2
        APP_OPEN_REMINDER3 -> R.string.notification_body_app_open_reminder_3
        HIKE_FINISH_UPLOAD_AFTER_30MINS -> R.string.notification_body_hike_finish_upload_after_30_mins
        OFF_ROUTE_ALERT -> R.string.notification_body_off_route_alert
        LATEST_EXERCISE_IMPORT_SUCCESS -> R.string.notification_body_latest_apple_health_data_did_import
        HISTORICAL_EXERCISES_IMPORT_SUCCESS -> R.string.notification_body_historical_apple_health_data_with_route_did_import
    }

    // Get the title id of the notification
    private fun getTitleStringID(): Int? = when(this) {//localized
        // HIKE_FINISH_UPLOAD_AFTER_30MINS, OFF_ROUTE_ALERT and the two import constants fall to
        // the else branch and get no title. title turns that null into an empty string.
        DEFAULT_ALARM_MANAGER -> R.string.app_name
        START_TRACKING_REMINDER_IN_PAUSE -> R.string.notification_title_start_tracking_reminder_in_pause
        START_HIKE -> R.string.notification_title_start_hike
        NOT_START_YET -> R.string.notification_title_not_start_yet
        ALARM_CONFIRMATION -> R.string.notification_title_alarm_confirmation
        ALARM -> R.string.notification_title_alarm
        SECOND_ALARM -> R.string.notification_title_second_alarm
        SECOND_ALARM_LIVE -> R.string.notification_title_second_alarm_live
        FINISH_HIKE -> R.string.notification_title_finish_hike
        START_HIKE_GEOFENCE -> R.string.notification_title_start_tracking_location_reminder
        FINISH_HIKE_GEOFENCE -> R.string.notification_title_end_tracking_location_reminder
        APP_OPEN_REMINDER1 -> R.string.notification_title_app_open_reminder_1
        APP_OPEN_REMINDER2 -> R.string.notification_title_app_open_reminder_2
        APP_OPEN_REMINDER3 -> R.string.notification_title_app_open_reminder_3
        else -> null
    }

    // Get the request code of the notification
    val requestCode get() = RequestCode.LOCAL_NOTIFICATION_BASE_CODE.code + ordinal

    // Get the content of the notification
    fun content(context: Context, args: List<String> = emptyList()) = context.getString(getContentStringID(), *args.toTypedArray())

    // Get the title of the notification, or an empty string if it has none
    fun title(context: Context, args: List<String> = emptyList()) = getTitleStringID()?.let { context.getString(it, *args.toTypedArray()) } ?: ""

    companion object {
        // Find the identifier whose request code matches
        fun init(requestCode: Int): NotificationRequestIdentifier? {
            // This is a linear scan over all eighteen constants. Any code outside the range from
            // the base code to the base code plus 17 returns null.
            NotificationRequestIdentifier.values().forEach {
                if(it.requestCode == requestCode) return it
            }
            return null
        }
    }
}
