/*
 * Describes the notification channels the app uses. Each constant holds its channel id string, and
 * its methods give the channel's display-name resource and its importance level.
 */
package net.evvoro.evvoro.presentation.enums

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import net.evvoro.evvoro.R

enum class NotificationChannelID(val id: String) {
    FCM("fcm_notification_channel"),
    LOCAL("local_notification_channel"),
    LIVE_TRACKING("live_tracking_notification_channel"),
    SCREEN_RECORD("screen_record_channel");

    fun getNameStringID(): Int = when(this) {
        FCM -> R.string.notification_channel_offer_and_news
        LOCAL -> R.string.notification_channel_personalized_message
        LIVE_TRACKING -> R.string.notification_channel_live_tracking
        SCREEN_RECORD -> R.string.notification_channel_screen_record
    }

    /**
     * FCM and LOCAL are posted at high importance, while live tracking and screen recording stay
     * at default. Both constants are plain platform Ints, so the two branches return comparable
     * values.
     */
    fun getImportance(): Int = when(this) {
        FCM, LOCAL -> NotificationManagerCompat.IMPORTANCE_HIGH
        LIVE_TRACKING, SCREEN_RECORD -> NotificationManager.IMPORTANCE_DEFAULT
    }
}
