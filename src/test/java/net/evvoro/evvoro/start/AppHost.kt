package net.evvoro.evvoro.start

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import java.lang.reflect.Modifier
import java.util.Date
import net.evvoro.evvoro.domain.enums.GPSAccuracy
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import androidx.core.content.FileProvider
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.location.LocationState
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import com.obvarex.alarmscheduler.AlarmScheduler
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import localserver.LocalServer
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.HikingLocationRepository
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.PersonRepository
import net.evvoro.evvoro.data.local.repository.RecordMediaRepository
import net.evvoro.evvoro.data.local.repository.TrackPointRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import androidx.room.MultiInstanceInvalidationService
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.amplitude.core.Amplitude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository

/**
 * The app's host under Robolectric: the local server and what Android does at
 * process start that Robolectric leaves out (the manifest's content providers, such as androidx.startup's,
 * and the binding to Room's invalidation service).
 */
object AppHost {
    /** The backend of the running test: each test (a new Application) gets an empty one. */
    lateinit var server: LocalServer
        private set
    private var app: Application? = null
    private var amplitude: Amplitude? = null

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun bindRoomInvalidation(app: Application) {
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
    }

    /** Starts the app's providers and points RequestManager at the local server; returns the app. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    @Suppress("UNCHECKED_CAST")
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val newProcess = app !== this.app
        if (newProcess) {
            // Android logs an uncaught exception (FATAL EXCEPTION) before the process's handlers run; here the next one,
            // Crashlytics's, finds no device handler after it and ends the JVM (System.exit) without a word. Once per JVM.
            // A thread that runs on after its test (no process: Robolectric has let go of the ActivityThread) would have died
            // with its process on a device: it is logged, and ends nothing.
            if (System.getProperties().putIfAbsent("evvoro.fatalLog", "on") == null) Thread.getDefaultUncaughtExceptionHandler().let { next ->
                Thread.setDefaultUncaughtExceptionHandler { t, e ->
                    System.err.println("FATAL EXCEPTION: ${t.name}"); e.printStackTrace()
                    if (RuntimeEnvironment.getActivityThread() != null) next?.uncaughtException(t, e)
                }
            }
            if (this.app != null) {
                // The last process's calls end with its server: none may answer into this app (its cookie store) once the host has set it up
                val last = "OkHttp " + server.baseUrl()
                server.stop()
                val end = System.currentTimeMillis() + 5000
                while (Thread.getAllStackTraces().keys.any { it.name.startsWith(last) } && System.currentTimeMillis() < end) Thread.sleep(10)
                amplitude?.amplitudeScope?.cancel() // nor do its analytics coroutines run on, nor its own jobs (hike uploads that retry on)
                (EvvoroApplication::class.java.getDeclaredField("mainScope\$delegate").apply { isAccessible = true }.get(this.app) as Lazy<CoroutineScope>)
                    .takeIf { it.isInitialized() }?.value?.cancel()
                SyncHikeRepository.uploadResult.clear() // an upload cut off there stays "in progress", and a later one of the same id is ignored
            }
            amplitude = AnalyticsManager::class.java.getDeclaredField("amplitude").apply { isAccessible = true }.get(null) as Amplitude?
            server = LocalServer.start()
            this.app = app
            // Compose's main dispatcher and snapshot manager are made once per JVM, on the first test's Choreographer
            val ui = AndroidUiDispatcher::class.java
            val main = ui.getDeclaredConstructor(Choreographer::class.java, Handler::class.java).apply { isAccessible = true }
                .newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper()))
            val clock = ui.getDeclaredField("frameClock").apply { isAccessible = true }.get(main) as CoroutineContext
            val lazy = ui.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, main + clock)
            listOf("started", "sent").forEach {
                (GlobalSnapshotManager::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
            }
            // the last processes' managers watch writes too, and the first of them takes each write to its stopped dispatcher
            val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
            snapshots.getDeclaredField("globalWriteObservers").apply { isAccessible = true }.let { f ->
                f.set(null, (f.get(null) as List<*>).filterNot { it!!.javaClass.name.startsWith(GlobalSnapshotManager::class.java.name) })
            }
            // The last test's activities are gone: the process lifecycle goes back to created, as at a start, so the
            // first activity starts it again (the app's observer hears the stop, and the start with the new EventBus)
            val process = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
            val attached = ProcessLifecycleOwner::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(process) != null
            (process.lifecycle as LifecycleRegistry).let { if (it.currentState.isAtLeast(Lifecycle.State.STARTED)) it.currentState = Lifecycle.State.CREATED }
            mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (f, v) ->
                ProcessLifecycleOwner::class.java.getDeclaredField(f).apply { isAccessible = true }.set(process, v)
            }
            // no subscriber or sticky event of the last test's activities
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                ?.filter { it.name.startsWith("androidx.startup") || it.name.startsWith("com.facebook") }
                ?.forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
            if (attached) ProcessLifecycleInitializer().create(app) // androidx.startup starts it once per JVM, on the first app
            // Robolectric binds services to nothing unless told: Room's invalidation service (AppDatabase uses it).
            // A bind that the app made at its onCreate, before this, is answered with no service, which Room refuses.
            repeat(3) { runCatching { shadowOf(Looper.getMainLooper()).idle() } }
            bindRoomInvalidation(app)
            // Each test is a new process to the app: singletons must not outlive the last test's app
            synchronized(AppDatabase.Companion) { // as it builds: built anew on this app's files, not on those of the context it cached from the first app
                AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
                AppDatabase.getInstance(app)
            }
            listOf(HikeRepository::class, HikingLocationRepository::class, HikingRecordRepository::class, PersonRepository::class,
                RecordMediaRepository::class, TrackPointRepository::class, TrackSegmentRepository::class)
                .forEach { it.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) } // they keep their first DAO
            // Glance's list of the app's widget receivers: a store on the first app's files, with what the earlier tests listed (no widget
            // installed there), so the receivers of this test's widgets are never looked up among its installed ones
            GlanceAppWidgetManager::class.java.getDeclaredField("dataStoreSingleton").apply { isAccessible = true }.set(null, null)
            GlanceAppWidgetManager::class.java.getDeclaredField("appManagerDataStore\$delegate").apply { isAccessible = true }.get(null)
                .let { d -> d.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(d, null) }
            listOf(LocationHelper to "locationManager", LocationHelper to "lastLocation", FrameworkAdapter to "savedLocation")
                .forEach { (o, f) -> o.javaClass.getDeclaredField(f).apply { isAccessible = true }.set(o, null) }
            FrameworkAdapter.javaClass.getDeclaredField("context").apply { isAccessible = true }.set(FrameworkAdapter, app) // it kept the first app's (its location helper asks that app's LocationManager)
            LocationState.mode = 1 // the engine starts with no position
            (LocationHelper.javaClass.getDeclaredField("locationRequestList").apply { isAccessible = true }.get(LocationHelper) as MutableList<*>).clear()
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() // the last app's folders
            AlarmScheduler.init(app) // androidx.startup runs it once per JVM
            // the tracking manager's recording state
            val fresh = mapOf("nextOffRouteDetectionDate" to Date(), "recordedDurationMillis" to 0L, "realtimePointAttemptTime" to 0L,
                "referenceLocations" to emptyList<Any>())
            LocationTrackingManager::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(null, fresh[it.name]) }
            LocationTrackingManager.locations.clear()
            LocationTrackingManager.gpsAccuracy.value = GPSAccuracy.NONE
            PreferencesHelper.initialize(app)
            EvvoroApplication.isRequestingPermission = false
            // An online device, on mobile data; online from the start, so the app's first watcher (made at its onCreate) hears no reconnect
            (app as? ConnectivityProvider.ConnectivityStateListener)?.let(NetworkManager::removeListener)
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            })
            NetworkManager.initialize(app) // it read the device's state at the app's onCreate, before this
            (app as? ConnectivityProvider.ConnectivityStateListener)?.let(NetworkManager::addListener) // as the app's onCreate does
        }
        RequestManager.baseUrl = server.baseUrl()
        RequestManager.initialize(app)
        if (newProcess) RequestManager.clearCookies() // what the app's onCreate got from the last test's server
        return app
    }
}
