/*
 * Drives recording from the START_OR_PAUSE_TRACKING launcher shortcut under Robolectric and checks
 * its results in preferences, the tracking manager and the track-segment repository. setUp signs
 * in through GpsSession and stops any recording, so every test starts with nothing recording. The
 * tests cover start and pause, the live notification service losing the foreground, recreating the
 * screen, and the battery-saver and weak-fix questions. Points reach the repository only after a
 * pause, so the tests read it only then.
 */
package net.evvoro.evvoro.jobs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.service.LiveTrackingForegroundService
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration


@RunWith(RobolectricTestRunner::class)
class RecordTest {
    /**
     * Set fresh in setUp for each test and handed to GpsSession.close in tearDown.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = GpsSession.signedIn()
        // Stops tracking left over from an earlier test, so the START waits below see this test's
        // own start.
        runBlocking { LocationTrackingManager.stopTracking(app) }
    }

    @After
    fun tearDown() = GpsSession.close(app)

    /**
     * Reads only the first value the repository's flow emits for PreferencesHelper.currentHikeID.
     * It is called again on each poll, so every check sees the stored state at that moment.
     */
    private fun segments() = runBlocking {
        TrackSegmentRepository.getInstance().fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(PreferencesHelper.currentHikeID).first()
    }

    /** The START_OR_PAUSE_TRACKING shortcut starts a recording, GPS fixes join it, the shortcut again pauses it. */
    @Test
    fun theShortcutStartsAndPausesARecording() {
        val shortcut = GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action)
        val main = GpsSession.main(shortcut)
        // Both must hold: the state alone could be START before a hike row has an ID.
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
        GpsSession.walk(app, 5)
        GpsSession.waitFor { LocationTrackingManager.locations.size == 5 }
        // The five walked fixes must add up to more than 80 m of flat distance.
        assertTrue(LocationTrackingManager.calculateTotalDistance(DistanceType.FLAT).number.toDouble() > 80)

        // The same shortcut sent to the running activity toggles the recording, here from START to
        // PAUSE.
        main.newIntent(shortcut)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        // The pause is what puts the points into the repository, so this waits for at least one
        // stored point before reading them.
        GpsSession.waitFor { segments().sumOf { it.trackPointAndHikingLocations.size } > 0 }
        // One segment is expected, and the lowest stored latitude must be 25.0 within 0.0001.
        assertEquals(25.0, segments().single().trackPointAndHikingLocations.minOf { it.hikingLocation.latitude }, 1e-4)
    }

    /** The recording's live notification service, refused the foreground (no location permission), stops itself instead of running on without it. */
    @Test
    fun theLiveNotificationServiceRefusedTheForegroundStops() {
        GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action))
        // Matches started intents by component class name, so intents for other services are
        // ignored.
        val isLiveService = { it: Intent -> it.component?.className == LiveTrackingForegroundService::class.java.name }
        GpsSession.waitFor { shadowOf(app).allStartedServices.any(isLiveService) }
        // The latest matching request is the one the service is built from, so it gets the extras
        // the app sent.
        val asked = shadowOf(app).allStartedServices.last(isLiveService)
        val service = Robolectric.buildService(LiveTrackingForegroundService::class.java, asked).create()
        // Makes startForeground throw, as when location permission is missing.
        shadowOf(service.get()).setThrowInStartForeground(SecurityException("no location permission"))
        // Flags 0 and start ID 1; onStartCommand is where the foreground is requested.
        service.startCommand(0, 1)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    /** Turning the phone after the shortcut started a recording leaves it recording (the shortcut is not taken again). */
    @Test
    fun turningThePhoneKeepsTheShortcutsRecording() {
        val main = GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action))
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
        // Had the shortcut intent been handled a second time, it would have toggled the recording
        // to PAUSE.
        main.recreate() // as a turn of the phone recreates it
        // 300 rounds of 10 ms give about 3 s of real and main-looper time for any pause to happen
        // before the check.
        repeat(300) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        assertEquals(TrackState.START, PreferencesHelper.trackState)
    }

    /** Waits for the question titled [title], then taps its [button]. */
    private fun answer(title: Int, button: Int) {
        // A dialog counts only once it is showing and a TextView in its view tree has the title
        // text, so an earlier, dismissed dialog does not match.
        GpsSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> AppDriver.views(d.window!!.decorView).any { (it as? TextView)?.text == app.getString(title) } } == true }
        // While a question is open, the recording must not have started yet.
        assertNotEquals(TrackState.START, PreferencesHelper.trackState)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /** With battery saver on and a weak GPS fix, Start asks about each first; "start anyway" to both records. */
    @Test
    fun startAsksUnderBatterySaverAndAWeakFix() {
        // Battery saver is on before the shortcut, so the battery-saver question comes first.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action))
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // The GPS listener must be registered before a fix is simulated; otherwise the fix reaches
        // no one.
        GpsSession.waitFor { gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // An accuracy of 500 m is the weak fix that brings the second question.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0; longitude = 121.5; accuracy = 500f; time = System.currentTimeMillis() })
        // Battery saver is answered with the negative button and the weak-fix question with the
        // positive one; after both, the recording starts.
        answer(R.string.alert_view_title_battery_saver_is_on, AlertDialog.BUTTON_NEGATIVE)
        answer(R.string.alert_view_title_weak_gps_signal, AlertDialog.BUTTON_POSITIVE)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
    }
}
