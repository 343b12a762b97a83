/*
 * Runs screen recording as a foreground service. Callers use the companion's start, which packs
 * the projection result code, the permission result Intent and a microphone flag into extras.
 * onStartCommand reads those extras back and checks them. It then posts an ongoing notification
 * and hands them to ScreenRecorder.startRecording. Any bad input or recording error stops the
 * service, and stop ends it through stopService. The notification is posted before recording
 * starts, so the service is already in the foreground when capture begins.
 */
package net.evvoro.evvoro.presentation.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.util.Log

import androidx.core.app.NotificationCompat

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationChannelID
import net.evvoro.evvoro.presentation.enums.RequestCode

class ScreenRecordService: Service() {

    private val notificationChannelID = NotificationChannelID.SCREEN_RECORD
    private val notificationID = RequestCode.SCREEN_RECORD.code

    private fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            notificationChannelID.id,
            context.getString(notificationChannelID.getNameStringID()),
            notificationChannelID.getImportance()
        )
        // The system keeps one channel per id, so calling this on every start reuses the same
        // channel rather than adding new ones.
        context.getSystemService(Context.NOTIFICATION_SERVICE).let { it as NotificationManager }
            .createNotificationChannel(channel)
    }

    private fun startForegroundNotification() {

        createNotificationChannel(this)

        val notification = NotificationCompat.Builder(this, notificationChannelID.id)
            .apply {
                setContentTitle(getString(R.string.screen_record_service_title_exporting_3d_flyover_video))

                setSmallIcon(R.drawable.ic_evvoro_mono)
                // Ongoing, silent and alert-once keep the notification pinned while exporting
                // without sounding again on updates.
                setOngoing(true)
                setSilent(true)
                setOnlyAlertOnce(true)
            }.build()

        // Android 10 及以上尝试以媒体投影类型启动前台服务，失败则退回默认方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                startForeground(notificationID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            } catch (_: Exception) {
                startForeground(notificationID, notification)
            }
        } else {
            startForeground(notificationID, notification)
        }

    }

    /**
     * The service is only started, never bound, so binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A missing extra falls back to RESULT_CANCELED, which then fails the RESULT_OK check
        // below.
        val resultCode = intent?.getIntExtra(IntentKey.RESULT_CODE.key, Activity.RESULT_CANCELED)

        val data = intent?.let {
            // On API 33+ the typed lookup is used; on older versions the untyped result is cast
            // with as?, so a non-Intent value becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(IntentKey.DATA.key, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(IntentKey.DATA.key) as? Intent
            }
        }

        // With no intent, a non-OK result or no data Intent, the service enters the foreground
        // briefly and then stops.
        if (resultCode == null || resultCode != Activity.RESULT_OK || data == null) {
            startForegroundNotification()
            stopSelf()
        } else {
            startForegroundNotification()
            // startRecording returns null on success or an error object; a non-null error is
            // logged and the service stops itself.
            ScreenRecorder.startRecording(
                this,
                resultCode,
                data,
                withAudio = intent!!.getBooleanExtra(IntentKey.IS_MICROPHONE_ENABLED.key, false)
            )?.let { error ->
                Log.e(TAG, error.userFriendlyMessage)
                stopSelf()
            }

        }

        // If the process is killed, the system does not recreate the service, since the extras are
        // not redelivered.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Returns null when the start request was handed to the system, or an Error wrapping the
         * exception; a null here does not mean recording began.
         */
        fun start(context: Context, resultCode: Int, data: Intent, isMicrophoneEnable: Boolean = false): Error? {
            return try {
                val serviceIntent = Intent(context, ScreenRecordService::class.java).apply {
                    putExtra(IntentKey.RESULT_CODE.key, resultCode)
                    putExtra(IntentKey.DATA.key, data)
                    putExtra(IntentKey.IS_MICROPHONE_ENABLED.key, isMicrophoneEnable)
                }
                context.startForegroundService(serviceIntent)
                null
            } catch (e: Exception) {
                Log.e(TAG, "Failed to start ScreenRecordService: $e")
                Error(e.userFriendlyMessage)
            }
        }

        /**
         * Stops the service by its class regardless of recording state and returns an Error only
         * if the call throws.
         */
        fun stop(context: Context): Error? {
            return try {
                context.stopService(Intent(context, ScreenRecordService::class.java))
                null
            } catch (e: Exception) {
                Log.e(TAG, "Failed to stop ScreenRecordService: $e")
                Error(e.userFriendlyMessage)
            }
        }
    }

}
