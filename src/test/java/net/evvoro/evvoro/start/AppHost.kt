package net.evvoro.evvoro.start

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.obvarex.alarmscheduler.AlarmScheduler
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import localserver.LocalServer
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.remote.api.RequestManager
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's host under Robolectric: the local server (one for the test JVM) and what Android does at
 * process start that Robolectric leaves out (the manifest's content providers, such as androidx.startup's,
 * and the binding to Room's invalidation service).
 */
object AppHost {
    val server: LocalServer by lazy { LocalServer.start() }

    /** Starts the app's providers and points RequestManager at the local server; returns the app. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    @Suppress("UNCHECKED_CAST")
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.filter { it.name.startsWith("androidx.startup") || it.name.startsWith("com.facebook") }
            ?.forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
        // Robolectric binds services to nothing unless told: Room's invalidation service (AppDatabase uses it)
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        // Each test is a new process to the app: singletons must not outlive the last test's app
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        LocationHelper::class.java.getDeclaredField("locationManager").apply { isAccessible = true }.set(LocationHelper, null)
        AlarmScheduler.init(app) // androidx.startup runs it once per JVM
        PreferencesHelper.initialize(app)
        EvvoroApplication.isRequestingPermission = false
        EventBus.getDefault().removeAllStickyEvents()
        // An online device
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        RequestManager.baseUrl = server.baseUrl()
        RequestManager.initialize(app)
        return app
    }
}
