package net.evvoro.evvoro.jobs

import android.Manifest
import org.robolectric.shadows.ShadowDialog
import net.evvoro.evvoro.presentation.enums.IntentAction
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.ComposeTestRule
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.quadetix.sdk.downloader.MapManager
import androidx.room.ExperimentalRoomApi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.start.Screen
import android.app.Application
import com.google.gson.JsonObject
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.util.Locale
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.start.AppHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared by the tests that run the app: a signed-in user with location granted, MainActivity, GPS fixes. */
object GpsSession {
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; screen: " + screen() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** The visible texts of every window (activities, dialogs, popups). */
    fun screen(): List<String> {
        return HikesAndWindows.roots().flatMap { Screen.texts(it) }
    }

    @OptIn(ExperimentalRoomApi::class)
    fun signedIn(): Application {
        val app = AppHost.start()
        var user: User? = null
        val email = "hiker${System.nanoTime()}@example.com"
        RequestManager.signup("hiker", email, "secret-1", Locale.US, onSuccess = { user = it })
        waitFor { user != null }
        user = null
        RequestManager.getRouter().postEmailVerification(mapOf("code" to AppHost.server.verificationCode(email)!!))
            .send(onSuccess = { _, _, u: User -> user = u; PreferencesHelper.user = u })
        waitFor { user != null }
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return app
    }

    fun intent(app: Application, action: String = Intent.ACTION_MAIN) = Intent(action).setClass(app, MainActivity::class.java)

    /** Activities opened by a test; closed after it, so none stays subscribed to the next test's events. */
    val opened = mutableListOf<AutoCloseable>()

    fun main(intent: Intent): ActivityController<MainActivity> {
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it; shadowOf(Looper.getMainLooper()).idle() }
    }

    fun close(app: Application) {
        opened.forEach { it.close() }
        opened.clear()
        runBlocking { LocationTrackingManager.stopTracking(app) }
    }

    /** GPS fixes zigzagging north from (lat, lon), 5 s and about 100 m apart. */
    fun walk(app: Application, count: Int, lat: Double = 25.0, lon: Double = 121.5) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        // the map and the accuracy monitor listen before a recording's own request, which has started once the tracking manager lets go of its mutex
        waitFor { manager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() && !LocationTrackingManager.mutex.isLocked }
        val start = System.currentTimeMillis()
        repeat(count) { i ->
            manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat + i * 0.0002; longitude = lon + i % 2 * 0.001; altitude = 300.0 + i; accuracy = 5f; time = start + i * 5_000L
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + i * 5_000_000_000L
            })
        }
    }

    /** The rows of one of the local server's tables, as its routes stored them. */
    @Suppress("UNCHECKED_CAST")
    fun stored(table: String): List<JsonObject> = synchronized(AppHost.server) {
        (AppHost.server.javaClass.getDeclaredMethod("t", String::class.java).apply { isAccessible = true }.invoke(AppHost.server, table) as Map<String, JsonObject>).values.toList()
    }

    /** The map server has newer data for [id]: the engine marks its downloaded free map outdated. */
    fun outdate(id: String) {
        val node = (MapManager::class.java.getDeclaredField("NODES").apply { isAccessible = true }.get(null) as Map<*, *>)[id]!!
        (node.javaClass.getDeclaredField("status").apply { isAccessible = true }.get(node) as IntArray)[0] = MapManager.STATUS_OUTDATED
    }

    /** The live notification's OFFLINE_MAPS action opens the map tab. */
    fun mapTab(app: Application, compose: ComposeTestRule) =
        ActivityScenario.launch<MainActivity>(intent(app, IntentAction.OFFLINE_MAPS.action)).also { opened += it; compose.waitForIdle() }

    /** On mobile data the engine asks before downloading until the first yes (it keeps the answer): yes to each open question. */
    fun answerMobileData() {
        waitFor { true }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
            .forEach { it.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); waitFor { true } }
    }
}
