/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message that carries notification
 * fields becomes a system notification that opens MainActivity with the message's url, and each
 * refreshed token is forwarded through updateNotificationToken. The companion's initialize creates
 * the notification channel whose id onMessageReceived later posts to, so it needs to run before
 * messages arrive.
 */
package net.evvoro.evvoro.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.dto.NotificationToken
import net.evvoro.evvoro.data.remote.extensions.updateNotificationToken
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationChannelID
import net.evvoro.evvoro.presentation.enums.RequestCode
import net.evvoro.evvoro.presentation.ui.activity.MainActivity

class CloudMessagingService : FirebaseMessagingService() {

    companion object {

        /**
         * Shared by initialize and onMessageReceived so the created channel and the posted
         * notifications use the same id.
         */
        private val notificationChannelID: NotificationChannelID = NotificationChannelID.FCM

        fun initialize(context: Context) {
            val notificationChannel = NotificationChannel(
                notificationChannelID.id,
                context.getString(notificationChannelID.getNameStringID()),
                notificationChannelID.getImportance()
            )
            // Vibration is set on the channel itself, so every notification posted to it vibrates.
            notificationChannel.enableVibration(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived: Message received from: ${remoteMessage.from}")

        // getNotification parses the notification payload from the message bundle if it has not
        // been parsed yet; the parse runs only when no payload is attached yet, so an already
        // present one is never replaced.

        // If no payload exists after parsing, nothing is posted and the data log below is skipped
        // too.
        remoteMessage.notification?.let {
            // A missing title or body is shown as an empty string.
            val notificationTitle = it.title ?: ""
            val notificationBody = it.body ?: ""
            // A missing url key still sets the extra, because toString() on null yields the text
            // "null".
            val cloudMessageUrl = remoteMessage.data["url"].toString()
            val intent = Intent(this, MainActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // If MainActivity is already in the task, activities above it are cleared rather than
            // a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(IntentKey.URL.key, cloudMessageUrl)

            val pendingIntent = PendingIntent.getActivity(
                this,
                RequestCode.PENDING_INTENT_FIREBASE_CLOUD_MESSAGE.code,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(this, notificationChannelID.id)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSmallIcon(R.drawable.ic_evvoro_mono)
            notificationBuilder.setContentTitle(notificationTitle)
            notificationBuilder.setContentText(notificationBody)
            notificationBuilder.setNumber(Utils.appBadgeNumber())
            notificationBuilder.setContentIntent(pendingIntent)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // A fixed notification id means each new message replaces the one still shown instead
            // of adding another.
            notificationManager.notify(RequestCode.FIREBASE_CLOUD_MESSAGE.code, notificationBuilder.build())

            if (remoteMessage.data.isNotEmpty()) {
                Log.d(it.TAG, "onMessageReceived: Data: ${remoteMessage.data}")
            }
        }


    }

    override fun onNewToken(token: String) {
        // When a new token is generated, to send it to the server.
        val firebaseMessaging = FirebaseMessaging.getInstance()
        val notificationToken = NotificationToken(fcmToken = token)
        firebaseMessaging.updateNotificationToken(notificationToken)
    }



}
