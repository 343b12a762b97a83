/*
 * Sets up the app process and keeps hike data flowing to the server. On creation it initializes
 * preferences, analytics, networking, media, alarms, messaging and the map framework, wires deep
 * links and install-referrer attribution, and registers itself as a connectivity listener. When
 * the network returns, onConnectivityStateChange resends stored realtime points for the current
 * hike, may post a fresh location point, and uploads queued hikes through syncHikes. A
 * process-lifecycle observer subscribes the application to EventBus only while the app is in the
 * foreground. The companion object keeps the single instance and a weak context for callers
 * without a Context.
 */
package net.evvoro.evvoro

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.UrlQuerySanitizer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.quadetix.sdk.FrameworkAdapter

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.data.enums.Host
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.media.AlbumManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.config.RemoteConfigManager
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.service.CloudMessagingService
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.getProcessName
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives connectivity changes once NetworkManager.addListener(this) runs at the very end of
 * onCreate.
 */
class EvvoroApplication : Application(), LifecycleObserver, ConnectivityProvider.ConnectivityStateListener {
    /**
     * Built on first use, which is the first syncHikes call.
     */
    private val hikeViewModel by lazy { HikeViewModel(this) }
    /**
     * Guard for postRealtimePointsWithRecords: true from the start of a run while posted points
     * are still outstanding, false again once every record has reported back; a call made while
     * it is true returns at once.
     */
    @Volatile
    private var isPostingRealtimePointsWithRecords: Boolean = false
    /**
     * Assigned in initInstallReferrerClient; reading it before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referrerClient: InstallReferrerClient
    /**
     * Shared scope for the background jobs below; every launch moves its work to Dispatchers.IO.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * Runs at construction, before attachBaseContext and onCreate, so getInstance works as soon as
     * the object exists.
     */
    init {
        instance = this
    }

    /**
     * Deletes notification channels by ID on a background job: two fixed IDs plus one per
     * NotificationRequestIdentifier.
     */
    private fun deleteDeprecatedNotificationChannels(){
        mainScope.launch(Dispatchers.IO) {
            val notificationManager = this@EvvoroApplication.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.deleteNotificationChannel("evvoro_current_trip_channel")
            notificationManager.deleteNotificationChannel("fcm_channel_id")

            // Channel IDs here are the decimal requestCode, so a requestCode of 7 removes channel
            // "7".
            NotificationRequestIdentifier.entries.forEach { identifier: NotificationRequestIdentifier ->
                notificationManager.deleteNotificationChannel(identifier.requestCode.toString())
            }
        }
    }

    private fun initInstallReferrerClient(){
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The connection is asynchronous; its result arrives in onInstallReferrerSetupFinished.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerServiceDisconnected() {
                Log.e(TAG, "Install Referrer Service is disconnected")
            }

            // Only OK reads the referrer; the other codes are just logged, and codes not listed
            // are ignored.
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        mainScope.launch(Dispatchers.IO) {
                            try {
                                val sanitizer = UrlQuerySanitizer()
                                // Without this the sanitizer drops every parameter not registered
                                // in advance, so the utm values would all come back null.
                                sanitizer.allowUnregisteredParamaters = true
                                // The referrer is a query string such as
                                // utm_source=a&utm_medium=b, split on & and =.
                                sanitizer.parseQuery(referrerClient.installReferrer.installReferrer)

                                val source = sanitizer.getValue("utm_source")
                                val medium = sanitizer.getValue("utm_medium")
                                val campaign = sanitizer.getValue("utm_campaign")

                                // Only keys present are added, so a referrer holding just
                                // utm_source logs a one-entry map, and one with none logs an empty
                                // map.
                                val parameters: MutableMap<String, String> = mutableMapOf()
                                source?.let { parameters[AnalyticsEventParameter.SOURCE.value] = it }
                                medium?.let { parameters[AnalyticsEventParameter.MEDIUM.value] = it }
                                campaign?.let {
                                    parameters[AnalyticsEventParameter.CAMPAIGN.value] = it
                                }
                                AnalyticsManager.logEvent(
                                    AnalyticsEvent.SCREEN_VIEW,
                                    parameters
                                )
                                // Reached only after a successful read; an exception skips it, is
                                // logged, and the connection is then ended.
                                referrerClient.endConnection()
                            }catch (e: Exception) {
                                Log.e(TAG, e.toString())
                                referrerClient.endConnection()
                            }
                        }

                    }
                    // Connection could not be established
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.e(TAG, "Connection couldn't be established.")
                        referrerClient.endConnection()
                    }
                    // API not available on the current Play Store app
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.w(TAG, "API not available on the current Play Store app.")
                        referrerClient.endConnection()
                    }
                }
            }
        })
    }

    /**
     * Returns early if a run is still posting, there is no last realtime hike, its safety watch is
     * not enabled (null counts as off), or no hike is current.
     */
    private fun postRealtimePointsWithRecords(){
        val realtimeHike = PreferencesHelper.lastRealtimeHike
        val currentHikeID = PreferencesHelper.currentHikeID
        synchronized(this) {
            if(
                isPostingRealtimePointsWithRecords
                || realtimeHike == null
                || realtimeHike.notificationStatus?.isSafetyWatchEnable() != true
                || currentHikeID == PreferenceValue.NULL_ID.value
            ) return
            isPostingRealtimePointsWithRecords = true
        }

        mainScope.launch(Dispatchers.IO) {
            // Posts each record's realtimePoint and counts replies: success and failure callbacks
            // both call savePoint, and records without a point count at once. With 3 records the
            // third savePoint makes index 3, which is not below 3, so the flag drops to false; an
            // empty list leaves it false.
            val handleRecords: (List<HikingRecordAndHikingLocationWithRecordMedia>) -> Unit = { records ->
                isPostingRealtimePointsWithRecords = !records.isNullOrEmpty()
                var index = 0
                val savePoint: () -> Unit = {
                    synchronized(this@EvvoroApplication) {
                        index += 1
                        isPostingRealtimePointsWithRecords = index < records.size
                    }
                }
                records.forEach { record ->
                    val realtimePoint = record.mergedRecord.realtimePoint
                    if (realtimePoint != null) {
                        RequestManager.postRealtimePoint(realtimePoint,
                            { savePoint() },
                            { _ ->
                                savePoint()
                            })
                    } else {
                        savePoint()
                    }
                }
            }
            // Zero means no point has been sent yet, so every record of the hike is read;
            // otherwise only records from that time on.
            val lastRealtimePointTime = PreferencesHelper.lastRealtimePointTime
            if (lastRealtimePointTime == 0L) {
                // retrieve all records for the entire hike
                HikingRecordRepository.getInstance()
                    .fetchHikingRecordWithDetailByHikeId(currentHikeID).collect { records ->
                        handleRecords(records)
                        // Cancelling the launched coroutine after the first list stops collection,
                        // so each call handles a single snapshot.
                        this.cancel()
                    }
            } else {
                // retrieve all records from the last point sent
                HikingRecordRepository.getInstance()
                    .fetchHikingRecordWithDetailByHikeIdAndDate(
                        currentHikeID, Date(lastRealtimePointTime)
                    ).collect { records ->
                        handleRecords(records)
                        this.cancel()
                    }
            }
        }
    }

    /**
     * Each queued upload ID gets its own IO job; a null hike removes the ID from the queue,
     * otherwise the hike goes to syncHike.
     */
    private fun syncHikes() {
        PreferencesHelper.uploadHikeIDs.forEach { id ->
            mainScope.launch(Dispatchers.IO) {
                hikeViewModel.fetchHikeById(id, true).collect { hike ->
                    if (hike == null) {
                        SyncHikeRepository.removeHikeFromUploadQueue(id)
                        // Leaves only this emission's handling; collection goes on, and later
                        // emissions are handled the same way.
                        return@collect
                    }
                    SyncHikeRepository.syncHike(hike)
                }
            }
        }
    }

    /**
     * From Android P, separate processes of one app may not share a WebView data directory. A
     * process named like "net.evvoro.evvoro:remote" gets the suffix "remote", a name
     * without a colon is used whole, and the main process, named like the package, gets none.
     */
    private fun updateWebViewDataDirectoryIfNeed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val processName = Application.getProcessName() ?: return
        val packageName = packageName
        if(packageName != processName) WebView.setDataDirectorySuffix(processName.substringAfterLast(':', processName))
    }

    /**
     * Runs before onCreate and applies the same rule using the getProcessName extension, but with
     * the full process name as the suffix.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val processName = getProcessName()
            if (processName != null && packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }


    /**
     * Only reconnection triggers work; a disconnect is ignored.
     */
    override fun onConnectivityStateChange(available: Boolean) {
        if (available) {
            RequestManager.getUnreadNotifications()
            // Read before postRealtimePointsWithRecords starts, so the interval check uses the
            // value seen at reconnect.
            val lastRealtimePointSent = PreferencesHelper.lastRealtimePointTime

            postRealtimePointsWithRecords()

            // With a 5-minute interval and the last point 7 minutes ago, 420000 ms is more than
            // 300000 ms, so a new point is posted; at exactly 5 minutes it is not, since the
            // comparison is strict.
            if (lastRealtimePointSent == 0L) {
                LocationTrackingManager.postRealtimePoint()
            } else if (Date().durationSince(
                    Date(lastRealtimePointSent),
                    TimeUnit.MILLISECONDS
                ) >
                TimeUnit.MINUTES.toMillis(
                    PreferencesHelper.realtimePointSendInterval.minutes
                )
            ) {

                LocationTrackingManager.postRealtimePoint()
            }
            syncHikes()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts on a background thread without waiting, so startup code below may run before it
        // finishes.
        GlobalScope.launch { TimeZoneManager.initialize() }
        // Set before the initializers so appContext returns this context from here on.
        contextWeakReference = WeakReference(applicationContext)
        // Placed early because the WebView directory suffix must be set before any WebView is
        // created in the process.
        updateWebViewDataDirectoryIfNeed()
        com.google.firebase.FirebaseApp.initializeApp(applicationContext)

        AppsFlyerLib.getInstance().setOneLinkCustomDomain(Host.APPS_FLYER_ONE_LINK_DOMAIN.host)
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        // A deep link value is parsed as a Uri and opened from the application context; a null
        // value is only logged along with the error.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            val deepLinkValue = result.deepLink?.deepLinkValue
            if (deepLinkValue != null) {
                Uri.parse(deepLinkValue).open(this, null)
            } else {
                Log.e(TAG, "Deep link value is null: ${result.deepLink} with error: ${result.error}")
            }
        }

        // Runs before the sync calls below, which read the upload queue from preferences.
        PreferencesHelper.initialize()
        AnalyticsManager.initialize(applicationContext)
        RemoteConfigManager.initialize()
        NetworkManager.initialize(applicationContext)
        RequestManager.initialize(applicationContext)
        AlbumManager.initialize(applicationContext)
        AlarmManager.initialize(applicationContext)
        GlideImageLoader.with(applicationContext).also {
            BigImageViewer.initialize(it)
        }
        CloudMessagingService.initialize(applicationContext)
        FrameworkAdapter.initApplicationIfNeed(this, "net.evvoro.evvoro")
        // Process-level observer: onStart fires when the first activity starts and onStop after
        // the last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        initInstallReferrerClient()
        // Only when the network is reachable at launch. syncHikes only launches jobs, so
        // deleteAllSyncables runs right after they start, not after they finish.
        if (NetworkManager.isNetworkReachable()) {
            syncHikes()
            SyncHikeRepository.deleteAllSyncables()
        }
        deleteDeprecatedNotificationChannels()
        // Added last, so no connectivity callback can arrive before the setup above is done.
        NetworkManager.addListener(this)
    }


    /**
     * Inner so its callbacks can pass the enclosing application to EventBus as the subscriber.
     */
    inner class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            AnalyticsManager.logEvent(AnalyticsEvent.APP_OPEN)
            EventBus.getDefault().safeRegister(this@EvvoroApplication)
            // Pushed 14 days past each start, so a start on day 1 schedules day 15.
            UserNotificationManager.scheduleAppOpenReminderNotification(Date().add(14, Calendar.DATE))
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            // While unregistered nothing is delivered; sticky events are kept and reach
            // onMessageEvent on the next onStart registration.
            EventBus.getDefault().safeUnregister(this@EvvoroApplication)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    /**
     * Runs on the main thread. Removing the sticky event after handling stops it being delivered
     * again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : MessageEvent) {
        when (event) {
            is MessageEvent.MessageUploadHikes -> {
                syncHikes()
                EventBus.getDefault().removeStickyEvent(event)
            }
            is MessageEvent.MessageDeleteSyncables -> {
                SyncHikeRepository.deleteAllSyncables()
                EventBus.getDefault().removeStickyEvent(event)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Set by the init block of each constructed instance.
         */
        private lateinit var instance: EvvoroApplication
        private var contextWeakReference: WeakReference<Context>? = null
        /**
         * Public flag that any code may read or set; nothing in this file reads it.
         */
        var isRequestingPermission: Boolean = false

        /**
         * Throws if no instance has been constructed yet.
         */
        fun getInstance(): EvvoroApplication = instance

        @JvmStatic
        fun appContext(): Context = contextWeakReference?.get() ?: (if(::instance.isInitialized) instance else (EvvoroApplication()).also { instance = it }).applicationContext
    }
}
