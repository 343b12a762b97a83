/*
 * Runs a foreground service that keeps an ongoing, silent notification showing live tracking
 * metrics and, while tracking is paused, a reminder countdown. When a start command arrives, it
 * creates the channel and builds a notification from freshly read state. It then moves itself to
 * the foreground and starts a one-second ticker that rebuilds and re-posts that notification. Each
 * rebuild reads the track state and reminder date from PreferencesHelper and the metrics from the
 * view model's activity into one mutable content state, which the companion helper renders into
 * both the collapsed and the expanded layout. The ticker stops itself once tracking is not running
 * and no reminder countdown remains, and onDestroy cancels the ticker, the scope and the view
 * model subscription.
 */
package net.evvoro.evvoro.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.coroutine.tickerFlow
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.getFormattedHHMMSS
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.NotificationChannelID
import net.evvoro.evvoro.presentation.enums.RequestCode
import net.evvoro.evvoro.presentation.model.LiveTrackingForegroundServiceContentState
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class LiveTrackingForegroundService : Service() {
    companion object {
        private val notificationChannelID = NotificationChannelID.LIVE_TRACKING
        /**
         * The same ID is passed to startForeground and to every later notify call, so each update
         * replaces the foreground notification instead of adding a new one.
         */
        private val notificationID = RequestCode.LIVE_TRACKING_NOTIFICATION.code


        /**
         * Fills one RemoteViews from the content state. Each rebuild calls it once for the
         * collapsed layout and once for the expanded layout, so both always show the same state.
         */
        private fun updateNotificationRemoteViews(
            remoteViews: RemoteViews,
            contentState: LiveTrackingForegroundServiceContentState,
            context: Context
        ) {
            // Only START counts as running. Every other track state gets the paused look: a
            // warning dot, a play button and the time drawn in the warning color.
            when(contentState.trackState) {
                TrackState.START -> {
                    remoteViews.setImageViewResource(R.id.image_view_tracking_state, R.drawable.background_text_success_oval)
                    remoteViews.setTextViewText(R.id.text_view_tracking_state, context.getString(R.string.tracking_live_activity_leading_view_text_tracking_in_progress))
                    remoteViews.setImageViewResource(R.id.image_view_start_or_pause_tracking, R.drawable.ic_pause_circle)
                    remoteViews.setTextColor(R.id.text_view_time, context.getColor(R.color.text_body))
                }
                else -> {
                    remoteViews.setImageViewResource(R.id.image_view_tracking_state, R.drawable.background_warning_oval)
                    remoteViews.setTextViewText(R.id.text_view_tracking_state, context.getString(R.string.tracking_live_activity_leading_view_text_pause))
                    remoteViews.setImageViewResource(R.id.image_view_start_or_pause_tracking, R.drawable.ic_play_big)
                    remoteViews.setTextColor(R.id.text_view_time, context.getColor(R.color.bg_warning_secondary))
                }
            }
            // Time, distance and elevation gain are written on every rebuild whatever the state.
            // Distance uses the high length unit of the current measure system and elevation gain
            // uses the low one.
            remoteViews.setTextViewText(R.id.text_view_time, contentState.duration.getFormattedHHMMSS())
            remoteViews.setTextViewText(R.id.text_view_distance, contentState.distance.converted(MeasureSystemManager.lengthHighUnit).getFormattedString())
            remoteViews.setTextViewText(R.id.text_view_elevation_gain, contentState.elevationGain.converted(MeasureSystemManager.lengthLowUnit).getFormattedString())
            // An active reminder takes over the progress row. It shows the bar with a countdown
            // note until time is up, then hides the bar and shows the time-is-up text instead.
            if(contentState.isTrackingReminderActive()) {
                remoteViews.setViewVisibility(R.id.linear_layout_progress_bar, if(contentState.isTrackingReminderTimeUp()) View.GONE else View.VISIBLE)
                remoteViews.setViewVisibility(R.id.text_view_tracking_reminder_time_is_up, if(contentState.isTrackingReminderTimeUp()) View.VISIBLE else View.GONE)
                remoteViews.setViewVisibility(R.id.image_view_clock, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.image_view_dot, View.GONE)
                remoteViews.setTextViewText(R.id.text_view_progress_bar_note,
                    if(contentState.isTrackingReminderTimeUp()) context.getString(R.string.notification_body_start_tracking_reminder_in_pause)
                    else "${context.getString(R.string.tracking_live_activity_reminder_countdown_view_title_remind)} ${contentState.trackingReminderRemindingTime.getFormattedHHMMSS()}"
                )
                // RemoteViews.setColorStateList exists only from Android 12 (S), so earlier
                // versions keep the tint defined in the layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    remoteViews.setColorStateList(R.id.progress_bar, "setProgressTintList", R.color.text_success)
                }
                // The bar shows remaining time as a percentage of the largest remaining time
                // recorded. For example, 300000 ms left of a 600000 ms maximum gives 50. A zero
                // maximum gives 0 instead of dividing by zero.
                val remindingTime = contentState.trackingReminderRemindingTime.converted(MeasureUnit.MILLISECOND).number.toDouble()
                val maxRemindingTime = contentState.maxTrackingReminderRemindingTime.converted(MeasureUnit.MILLISECOND).number.toDouble()
                remoteViews.setProgressBar(R.id.progress_bar, 100,
                    (if(maxRemindingTime > 0) remindingTime / maxRemindingTime * 100 else 0.0).roundToInt(), false)
            }
            else {
                // Without an active reminder, the row shows progress toward the next whole
                // distance unit and a dot instead of the clock. The fractional part of the
                // distance becomes the percentage, so 3.47 km gives 47 and exactly 4.00 gives 0.
                remoteViews.setViewVisibility(R.id.linear_layout_progress_bar, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.text_view_tracking_reminder_time_is_up, View.GONE)
                remoteViews.setViewVisibility(R.id.image_view_clock, View.GONE)
                remoteViews.setViewVisibility(R.id.image_view_dot, View.VISIBLE)
                // The note's wording follows the measure-system preference: kilometres for METRIC,
                // miles for anything else.
                remoteViews.setTextViewText(
                    R.id.text_view_progress_bar_note,
                    context.getString(
                        if (PreferencesHelper.measureSystem == MeasureSystem.METRIC) R.string.tracking_live_activity_progress_view_title_distance_to_next_km
                        else R.string.tracking_live_activity_progress_view_title_distance_to_next_mile
                    )
                )
                // The bar is brand red while tracking runs and warning-colored while paused,
                // matching the time text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    remoteViews.setColorStateList(
                        R.id.progress_bar,
                        "setProgressTintList",
                        if (contentState.trackState == TrackState.START) R.color.brand_red_primary
                        else R.color.bg_warning_secondary
                    )
                }
                // Progress towards the next whole distance unit
                remoteViews.setProgressBar(
                    R.id.progress_bar, 100, (contentState.distance.converted(
                        MeasureSystemManager.lengthHighUnit
                    ).number.toDouble() % 1 * 100).roundToInt(), false
                )
            }
            // Both buttons open MainActivity with a distinct action and request code. Every
            // rebuild recreates these PendingIntents, and FLAG_UPDATE_CURRENT makes matching ones
            // resolve to the existing entry.
            remoteViews.setOnClickPendingIntent(
                R.id.image_view_add_waypoint, PendingIntent.getActivity(
                    context, RequestCode.PENDING_INTENT_ADD_WAYPOINT.code, Intent(
                        context, MainActivity::class.java).also
                        { intent -> intent.action = IntentAction.ADD_WAYPOINT.action },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            remoteViews.setOnClickPendingIntent(
                R.id.image_view_start_or_pause_tracking, PendingIntent.getActivity(
                    context, RequestCode.PENDING_INTENT_START_OR_PAUSE_TRACKING.code, Intent(
                        context, MainActivity::class.java).also
                        { intent -> intent.action = IntentAction.START_OR_PAUSE_TRACKING.action },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        /**
         * Returns null once the system accepts the start request, or an Error carrying a
         * user-friendly message when the system rejects it. Failures are logged, not thrown. The
         * started service must call startForeground promptly, which onStartCommand does; when that
         * fails, the service stops itself.
         */
        fun start(context: Context): Error? {
            return try {
                val intent = Intent(context, LiveTrackingForegroundService::class.java)
                context.startForegroundService(intent)
                null
            }
            catch (err: Exception) {
                Log.e(TAG, "Failed to start LocationTrackingForegroundService: $err")
                Error(err.getUserFriendlyMessage())
            }
        }

        /**
         * Follows the same null-or-Error contract as start. A successful stop leads to onDestroy,
         * which tears down the ticker and the subscription.
         */
        fun stop(context: Context): Error? {
            return try {
                context.stopService(Intent(context, LiveTrackingForegroundService::class.java))
                null
            }
            catch (err: Exception) {
                Log.e(TAG, "Failed to stop LocationTrackingForegroundService: $err")
                Error(err.getUserFriendlyMessage())
            }
        }
    }

    /**
     * Created and subscribed while the service object is constructed, before onCreate runs. Its
     * activity supplies the duration, distance and elevation gain, keyed by the current hike ID
     * preference.
     */
    private val activityViewModel: ActivityViewModel = ActivityViewModel(preferenceKey = PreferenceKey.CURRENT_HIKE_ID)
    /**
     * A single state object is reused across every rebuild. Fields that a tick does not refresh
     * keep their previous values, which is how distance and elevation persist between throttled
     * reads.
     */
    private val contentState =
        LiveTrackingForegroundServiceContentState()
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private var metricsUpdatingJob: Job? = null
    /**
     * Records when distance and elevation gain were last read, so that updateContentState can
     * throttle those reads.
     */
    private var lastUIUpdateDate: Date = Date()

    init {
        activityViewModel.subscribe()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The ticker job is cancelled before the scope so that no tick can post a notification or read
     * the view model after it is unsubscribed.
     */
    override fun onDestroy() {
        stopMetricsUpdatingJob()
        mainScope.cancel()
        activityViewModel.unsubscribe()
        super.onDestroy()
    }

    /**
     * Every start command, including repeated start calls, re-enters the foreground and restarts
     * the ticker. startMetricsUpdatingJob cancels any earlier job first, so only one ticker runs
     * at a time.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Runs on every start command. Creating a channel whose ID already exists does not add a
     * second channel.
     */
    private fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            notificationChannelID.id,
            context.getString(notificationChannelID.getNameStringID()),
            notificationChannelID.getImportance()
        )
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * When fullUpdate is true, distance and elevation gain are re-read. The ticker passes false
     * and relies on the time-based throttle. New RemoteViews are inflated on every call.
     */
    private fun initNotification(context: Context, fullUpdate: Boolean): Notification {
        updateContentState(fullUpdate)
        val remoteViews =
            RemoteViews(context.packageName, R.layout.live_tracking_notification)
        val expandedRemoteViews =
            RemoteViews(context.packageName, R.layout.live_tracking_notification_expand)
        updateNotificationRemoteViews(remoteViews, contentState, context)
        updateNotificationRemoteViews(expandedRemoteViews, contentState, context)
        // Ongoing, silent and alert-once settings keep the per-second re-posts from making sound
        // or being dismissed. Tapping the body opens MainActivity with the offline-maps action.
        var builder = NotificationCompat.Builder(context, notificationChannelID.id)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(3)
            .setSmallIcon(R.drawable.ic_evvoro_mono)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setNumber(Utils.appBadgeNumber())
            .setContentIntent(
                PendingIntent.getActivity(
                    context, RequestCode.PENDING_INTENT_SHOW_MAP.code, Intent(
                        context, MainActivity::class.java).also
                        { intent -> intent.action = IntentAction.OFFLINE_MAPS.action },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(expandedRemoteViews)
            .setOngoing(true)
            .setSilent(true)
            .setOnlyAlertOnce(true)
        // On Android 12 and later, FOREGROUND_SERVICE_IMMEDIATE asks the system to show the
        // notification at once instead of deferring it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        return builder.build()
    }

    /**
     * One try block covers channel creation, notification building and startForeground. If any of
     * them throws, the error is logged, the ticker is never started and the service stops itself.
     */
    private fun startForegroundNotification() {
        try {
            createNotificationChannel(this)
            val notification = initNotification(this, true)
            // From Android 10 (Q), the location service type is declared. If that typed call
            // throws, the untyped call is tried with the same notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    startForeground(
                        notificationID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    )
                }
                catch (err: Exception) {
                    startForeground(notificationID, notification)
                }
            }
            else {
                startForeground(notificationID, notification)
            }
            startMetricsUpdatingJob(this)
        }
        catch (err: Exception) {
            Log.e(TAG, err.toString())
            stopSelf()
        }
    }

    private fun startMetricsUpdatingJob(context: Context) {
        stopMetricsUpdatingJob()
        // The ticker is collected on the main-dispatcher scope, so each update and each stop check
        // runs on the main thread.
        metricsUpdatingJob = tickerFlow(1000, 1000).onEach {
            update(context)
            // The update runs before this check, so the final paused or time-is-up frame is posted
            // before the ticker stops. Ticking continues while tracking runs, or while a reminder
            // date exists and has not yet reached time up.
            if(PreferencesHelper.trackState != TrackState.START && (PreferencesHelper.trackingReminderDate == null || contentState.isTrackingReminderTimeUp())) {
                stopMetricsUpdatingJob()
            }
        }.launchIn(mainScope)
    }

    private fun stopMetricsUpdatingJob() {
        metricsUpdatingJob?.cancel()
        metricsUpdatingJob = null
    }

    /**
     * Posting under the same ID replaces the notification in place.
     */
    private fun update(context: Context) {
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationID, initNotification(context, false))
    }

    /**
     * In START, the reminder countdown is reset and the duration is read on every tick. Distance
     * and elevation gain are read only on a full update or once DelayMillis.TIMEOUT ms have passed
     * since the last read. A sooner tick keeps the previous values, and a null activity leaves all
     * three unchanged.
     */
    private fun updateContentState(fullUpdate: Boolean) {
        contentState.trackState = PreferencesHelper.trackState
        if(contentState.trackState == TrackState.START) {
            contentState.resetTrackingReminderRemindingTime(true)
            activityViewModel.activity?.let {
                it.measurement(DashboardMetric.DURATION)?.let { value -> contentState.duration = value }
                if(fullUpdate || Date().durationSince(lastUIUpdateDate, TimeUnit.MILLISECONDS) >= DelayMillis.TIMEOUT.delay) {
                    it.measurement(DashboardMetric.DISTANCE)?.let { value -> contentState.distance = value }
                    it.measurement(DashboardMetric.ELEVATION_GAIN)?.let { value -> contentState.elevationGain = value }
                    lastUIUpdateDate = Date()
                }
            }
        }
        else {
            // While paused, the countdown is recomputed from the stored reminder date on every
            // tick. If there is no date, the reset state is left as it is.
            contentState.resetTrackingReminderRemindingTime(false)
            PreferencesHelper.trackingReminderDate?.let {
                // The remaining time until the reminder date is clamped at zero, so an expired
                // reminder shows 0 instead of a negative duration.
                contentState.trackingReminderRemindingTime = Measure(max(0L, it.durationSince(Date(), TimeUnit.MILLISECONDS, false)), MeasureUnit.MILLISECOND)
                // The maximum only ever grows, so it holds the largest remaining time seen and
                // serves as the bar's 100 percent. For example, a first tick with 600000 ms left
                // sets the maximum to 600000, and later ticks with less time left leave it
                // unchanged.
                if(contentState.trackingReminderRemindingTime.number.toLong() > contentState.maxTrackingReminderRemindingTime.number.toLong()) {
                    contentState.maxTrackingReminderRemindingTime = contentState.trackingReminderRemindingTime
                }
            }
        }
    }
}
