/*
 * Runs safety-watch flows against the server through RequestManager.router and the app's view
 * models under Robolectric. These cover planning, starting and ending a watch, adding and editing
 * contacts, sending location by SMS, live sharing of the last fix, and reminder alarms. Helpers
 * turn callback-style calls into plain values: each stores the callback's result in a local
 * variable, waits through AppDriver.waitFor until it is set, and fails at once when the callback
 * reports an error. Each test signs in its own user first, so the server records it reads belong
 * to that user. Two tests run at a phone-sized screen so the plan's rows are laid out.
 */
package net.evvoro.evvoro.jobs

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.Date
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import com.skydoves.sandwich.retrofit.datasource.DataSource
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.fragment.device.DevicesConnectionFragment
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.start.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchRootFragment

@RunWith(RobolectricTestRunner::class)
class SafetyWatchTest {
    /**
     * A getter, so every use reads RequestManager.router as it is at that moment.
     */
    private val router get() = RequestManager.router

    /** What the server answers to [request]. */
    private inline fun <reified T : Any> get(request: DataSource<T>): T {
        // Set by the success callback. onError rethrows, so a failed request throws inside the
        // callback and is not left to a timeout.
        var out: T? = null
        request.send(onSuccess = { _, _, it -> out = it }, onError = { _, _, e -> throw e })
        AppDriver.waitFor { out != null }
        // The wait ends only once out is non-null, so a null answer never completes it.
        return out!!
    }

    /** Plans and starts a watch the way SafetyWatchFragment does; returns the model. */
    private fun startWatch(contacts: List<Person> = emptyList()): RealtimeHikeViewModel {
        // With fetchData = false the model loads nothing when built, so the fields set below are
        // the ones upserted.
        val model = RealtimeHikeViewModel(fetchData = false)
        model.realtimeHike.contactIds = contacts.map { it.uuid }
        model.realtimeHike.notificationStatus = NotificationStatus.START_SAFETY_WATCH
        var done = false
        // check turns any callback error into an IllegalStateException carrying its text, failing
        // the test.
        model.upsert(ApplicationProvider.getApplicationContext()) { _, e -> check(e == null) { "$e" }; done = true }
        AppDriver.waitFor { done }
        return model
    }

    private fun addPeople(vararg people: Person): List<Person> {
        // fetchOnInit = false keeps a load from running alongside the upsert.
        val model = PeopleViewModel(emptyList(), fetchOnInit = false)
        var saved: List<Person>? = null
        // Keeps the list the callback returns, so callers get the saved people with their UUIDs.
        model.upsert(people.toList()) { p, e -> check(e == null) { "$e" }; saved = p }
        AppDriver.waitFor { saved != null }
        return saved!!
    }

    @Test
    fun aWatchIsPlannedWithAContactStartedAndEnded() {
        MainScreen.login("watch-jo")
        val contact = addPeople(Person(name = "Kim", mobilePhone = "0912000111")).single()
        val model = startWatch(listOf(contact))
        // The upsert has stored the watch as lastRealtimeHike; its encodedID is used to read back
        // the server's copy.
        val started = get(router.getRealtimeHike(PreferencesHelper.lastRealtimeHike!!.encodedID))
        assertEquals(NotificationStatus.START_SAFETY_WATCH, started.notificationStatus)
        assertEquals(listOf(contact.uuid), started.contactIds)
        assertTrue(started.name.isNotBlank())

        var ended: RealtimeHike? = null
        // true is the second argument to patch; the callback's result marks the end as done.
        model.patch(NotificationStatus.END_SAFETY_WATCH, true) { r, _ -> ended = r }
        AppDriver.waitFor { ended != null }
        assertEquals(NotificationStatus.END_SAFETY_WATCH, get(router.getRealtimeHike(started.encodedID)).notificationStatus)
        // The local copy must reflect the end too, not only the server's.
        assertFalse(PreferencesHelper.lastRealtimeHike!!.notificationStatus.isSafetyWatchEnable())
    }

    /** From the app's start: two contacts chosen in the plan show on it, go to the server with the started watch and get the SMS. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's size: the plan's rows fit on it
    fun contactsChosenInThePlanReachTheWatchAndTheSms() {
        val me = MainScreen.login("watch-rae")
        val ids = listOf("Kim" to "0912000111", "Lee" to "0934000222")
            .map { (name, phone) -> MainScreen.add("people", """{"name":"$name","mobilePhone":"$phone","ownerID":"${me.id}"}""")["id"].asString }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = AppHost.start()
        // The URI lists both numbers joined by ";"; registering a handler for it lets the SMS
        // intent be started.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:0912000111;0934000222")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms"; name = "Sms" } })
        MainScreen.launch().use { s ->
            s.onActivity { it.findViewById<View>(R.id.menu_item_map)!!.performClick() }
            AppDriver.tap(app.getString(R.string.pro_feature_safety_watch))
            AppDriver.tap("Safety contacts")
            AppDriver.tap("Kim")
            AppDriver.tap("Lee")
            // A back press closes the contacts sheet, so the picks are taken back to the
            // send-location screen.
            AppDriver.on(s) { it.supportFragmentManager.fragments.filterIsInstance<SafetyWatchRootFragment>().single().dialog!!.onBackPressed() }
            AppDriver.tap(app.getString(R.string.safety_watch_segment_send_location))
            // Splitting a line on ", " and comparing as a set accepts "Kim, Lee" and "Lee, Kim"
            // alike.
            AppDriver.waitFor { GpsSession.screen().any { it.split(", ").toSet() == setOf("Kim", "Lee") } }
            AppDriver.menu(app.getString(R.string.safety_watch_send_location_view_send_sms)) { AppDriver.press(app.getString(R.string.safety_watch_send_location_view_send)) }
            assertEquals("smsto:0912000111;0934000222", shadowOf(app).nextStartedActivity?.dataString)
            AppDriver.tap(app.getString(R.string.safety_watch_segment_plan))
            AppDriver.tap(app.getString(R.string.continue_and_enable_safety_watch))
            AppDriver.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // continue without a route
            AppDriver.waitFor { PreferencesHelper.lastRealtimeHike?.notificationStatus == NotificationStatus.START_SAFETY_WATCH }
            // Both sides are compared as sets of strings; orEmpty makes missing contactIds an
            // empty set, which fails.
            assertEquals(ids.toSet(), get(router.getRealtimeHike(PreferencesHelper.lastRealtimeHike!!.encodedID)).contactIds.orEmpty().map { it.toString() }.toSet())
        }
    }

    @Test
    fun aSecondRequestWhileOneRunsIsRefusedAsBusy() {
        MainScreen.login("watch-lu")
        // fetchData = true starts a fetch when the model is built, so the patch below comes while
        // that request runs.
        val model = RealtimeHikeViewModel(fetchData = true)
        var error: Error? = null
        model.patch(NotificationStatus.START, false) { _, e -> error = e }
        // Checked right after patch with no wait, so the refusal must reach the callback before
        // patch returns.
        assertEquals("busy", error?.message)
    }

    @Test
    fun aContactIsAddedAndEdited() {
        MainScreen.login("watch-mo")
        val kim = addPeople(Person(name = "Kim", mobilePhone = "0912000111")).single()
        // The returned Person keeps its UUID, so upserting it again edits that contact instead of
        // adding a second one.
        kim.name = "Kim Lee"
        addPeople(kim)
        // The server holds exactly one person, under the new name.
        assertEquals(listOf("Kim Lee"), get(router.getPeople()).map { it.name })
        // Built with only the list argument, so the model fetches on its own; the wait is for that
        // load to fill people.
        val stored = PeopleViewModel(emptyList())
        AppDriver.waitFor { stored.people.isNotEmpty() }
        assertEquals(listOf("Kim Lee"), stored.people.map { it.name })
    }

    @Test
    fun liveSharingSendsTheLastFixAsARealtimePoint() {
        // Login first, then AppHost.start, so the app starts with the user signed in.
        val app = MainScreen.login("watch-ned").let { AppHost.start() }
        startWatch()
        // Permissions are granted before the location request starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationHelper.buildLocationRequest(app, onLocationChanged = { _, _ -> }).start(app)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.1; longitude = 121.2; time = System.currentTimeMillis(); accuracy = 5f }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Idling the main looper delivers the simulated fix before the realtime point is posted.
        shadowOf(Looper.getMainLooper()).idle()
        LocationTrackingManager.postRealtimePoint()
        // A positive lastRealtimePointTime is the sign a point was sent.
        AppDriver.waitFor { PreferencesHelper.lastRealtimePointTime > 0 }
    }

    /** From the record tab: while recording, Send messages opens the send-location screen; a preset message goes by SMS to the contacts picked there. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun sendMyLocationBySmsToTheContacts() {
        val app = GpsSession.signedIn()
        // The IDs are not kept; the test checks only the SMS numbers.
        listOf("Kim" to "0912000111", "Lee" to "0934000222").forEach { (name, phone) -> MainScreen.add("people", """{"name":"$name","mobilePhone":"$phone","ownerID":"${PreferencesHelper.user!!.id}"}""") }
        // The device's SMS app, which Robolectric has none of.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:0912000111;0934000222")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms"; name = "Sms" } })
        try {
            // get() gives the activity itself, needed at 292 to reach its fragments.
            val main = GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action)).get() // the launcher shortcut starts a recording
            AppDriver.tap("Send messages")
            AppDriver.tap("Safety contacts")
            AppDriver.tap("Kim")
            AppDriver.tap("Lee")
            main.supportFragmentManager.fragments.filterIsInstance<SafetyWatchRootFragment>().single().dialog!!.onBackPressed()
            val safe = app.getString(R.string.safety_watch_message_all_safe_1)
            AppDriver.tap(safe)
            AppDriver.menu(app.getString(R.string.safety_watch_send_location_view_send_sms)) { AppDriver.press(app.getString(R.string.safety_watch_send_location_view_send)) }
            val sms = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, sms.action)
            assertEquals("smsto:0912000111;0934000222", sms.dataString)
            // The body must start with the chosen preset message followed by a line break; what
            // follows is not checked.
            assertTrue(sms.getStringExtra("sms_body")!!.startsWith("$safe\n"))
        } finally {
            // Closes the session even when an assertion above fails.
            GpsSession.close(app)
        }
    }

    @Test
    fun aStartedWatchSchedulesItsRemindersAndAlarms() {
        MainScreen.login("watch-pia")
        val app = AppHost.start()
        // Exact alarms are allowed before scheduling.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val now = Date()
        // alarmAt is 3 h after startAt, both measured from now.
        UserNotificationManager.scheduleSafetyWatchNotification(RealtimeHike(startAt = now, alarmAt = now.add(3, Calendar.HOUR_OF_DAY)), null)
        shadowOf(Looper.getMainLooper()).idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Not started yet (+1 h), confirmation (+2 h), alarm (+3 h), second alarm (+4 h).
        assertEquals(listOf(1, 2, 3, 4), alarms.map { Math.round((it.triggerAtTime - now.time) / 3_600_000.0).toInt() }.sorted())

        // Past the alert time only the second alarm is left.
        UserNotificationManager.scheduleSafetyWatchNotification(RealtimeHike(startAt = now.add(-5, Calendar.HOUR_OF_DAY), alarmAt = now.add(-30, Calendar.MINUTE)), null)
        // Here startAt is 5 h ago and alarmAt 30 min ago; the delays above put a second alarm at
        // alarmAt + 1 h, which is 30 min from now.
        shadowOf(Looper.getMainLooper()).idle()
        // Four alarms were scheduled earlier, yet one is expected in all, so this call leaves only
        // its own alarm.
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun theDeviceListShowsTheBrandsAndWhatIsConnected() {
        MainScreen.login("watch-quin")
        // A non-zero import time is set before launch; HEALTH_CONNECT is later expected to count
        // as connected.
        PreferencesHelper.lastAndroidHealthDataImportTime = 1
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { scenario ->
            MainScreen.openSettings(scenario)
            MainScreen.tapRow(scenario, AppDriver.app.getString(R.string.settings_view_item_title_connect_devices_and_services))
            GpsSession.waitFor { AppDriver.on(scenario) { it.currentFragment() } is DevicesConnectionFragment }
            val garmin = AppDriver.app.getString(ConnectionTarget.GARMIN.stringID)
            // Text is read on the activity's thread through onActivity, and the wait checks it
            // again until the Garmin name shows.
            AppDriver.waitFor { var shown = false; scenario.onActivity { shown = garmin in Screen.texts(it.window.decorView) }; shown }
        }
        val model = ConnectionViewModel()
        // Loading is over once there is no error and the progress scenario is NONE.
        AppDriver.waitFor { model.error == null && model.progressScenario == net.evvoro.evvoro.presentation.enums.ProgressScenario.NONE }
        assertTrue(model.isConnected(ConnectionTarget.HEALTH_CONNECT))
        // The new user has linked nothing on the server, so no target that needs the network may
        // show as connected.
        assertTrue(ConnectionTarget.entries.filter { it.isNeedNetwork() }.none { model.isConnected(it) })
        // Disconnecting a brand the server does not hold keeps the server's error.
        model.disconnect(ConnectionTarget.entries.first { it.isNeedNetwork() }, AppDriver.app)
        // The wait ends only once the model holds an error.
        AppDriver.waitFor { model.error != null }
    }
}
