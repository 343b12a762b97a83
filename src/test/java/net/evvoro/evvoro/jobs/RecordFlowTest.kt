package net.evvoro.evvoro.jobs

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import com.obvarex.alarmscheduler.AlarmReceiver
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.repository.HikeRepository
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import androidx.test.core.app.ActivityScenario
import android.location.Location
import android.net.ConnectivityManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import app.quadetix.sdk.FrameworkAdapter
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.domain.enums.Weather
import org.robolectric.annotation.Config
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBitmapFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecordFlowTest {
    @get:Rule
    val compose = AppDriver.composeRule()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = GpsSession.signedIn()
        LocationTrackingManager.nextOffRouteDetectionDate = Date(0)
    }

    @After
    fun tearDown() {
        // Delayed work runs before and after the activities close, so none is lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        GpsSession.close(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationTrackingManager.nextOffRouteDetectionDate = Date(0)
    }

    private fun tap(matcher: SemanticsMatcher) {
        GpsSession.waitFor { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The unlabelled button drawn just above the caption [caption]. */
    private fun above(caption: String): SemanticsMatcher {
        GpsSession.waitFor { compose.onAllNodes(hasText(caption)).fetchSemanticsNodes().isNotEmpty() }
        val label = compose.onAllNodes(hasText(caption)).fetchSemanticsNodes().last().boundsInRoot
        val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= label.top && label.center.x in it.boundsInRoot.left..it.boundsInRoot.right }.maxBy { it.boundsInRoot.bottom }
        return SemanticsMatcher("above $caption") { it.id == button.id }
    }

    private fun tap(id: Int, substring: Boolean = false) = tap(hasText(app.getString(id), substring = substring))

    private fun segments() = runBlocking {
        TrackSegmentRepository.getInstance().fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(PreferencesHelper.currentHikeID).first()
    }

    /** Every view of every window (activities, dialogs, sheets). */
    private fun views(): List<View> = HikesAndWindows.roots().flatMap(AppDriver::views)

    /** A waypoint of the current hike, "Summit cairn" at (24.5, 121.25); returns its id. */
    private fun cairn() = runBlocking(Dispatchers.IO) {
        HikingRecordRepository.getInstance().upsert(HikingRecord(hikeID = PreferencesHelper.currentHikeID, recordDescription = "Summit cairn")
            .apply { location = HikingLocation(latitude = 24.5, longitude = 121.25, altitude = 3000.0, date = Date()) }).getOrThrow().id
    }

    /** The shown view of type [T] in the window on top; waits for it. */
    private inline fun <reified T : View> shown(): T {
        GpsSession.waitFor { views().any { it is T && it.isShown } }
        return views().last { it is T && it.isShown } as T
    }

    /** Starts recording with the launcher shortcut, as MainActivity's START_OR_PAUSE_TRACKING action does. */
    private fun record() = GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action)).also {
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
    }

    private fun records(hikeId: Long = PreferencesHelper.currentHikeID) =
        runBlocking { HikingRecordRepository.getInstance().fetchHikingRecordWithDetailByHikeId(hikeId).first() }

    /** The shown view, in any window, whose text, hint or description [matches]; waits for it. */
    private fun labelled(matches: (String) -> Boolean): View {
        var found: View? = null
        GpsSession.waitFor { found = views().lastOrNull { v -> v.isShown && listOf((v as? TextView)?.text, (v as? TextView)?.hint, v.contentDescription).any { it != null && matches(it.toString()) } }; found != null }
        return found!!
    }

    private fun labelled(label: String) = labelled { it == label }

    /** Long-presses the last tappable row that matches, then Delete in its menu and Delete again in the dialog that asks. */
    private fun deleteByLongPress(row: SemanticsMatcher) {
        compose.onAllNodes(row and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnLongClick)
        tap(R.string.general_delete)
        tap(hasText(app.getString(R.string.general_delete)) and hasAnyAncestor(isDialog()))
    }

    /** Taps what reads [label]: the clickable view under the finger, or the list row that holds it. */
    private fun press(label: String) = press(labelled(label))

    private fun press(view: View) {
        var v = view
        while (!v.isClickable && v.parent !is AdapterView<*>) v = v.parent as View
        val list = v.parent as? AdapterView<*>
        if (v.isClickable || list == null) v.performClick() else list.performItemClick(v, list.getPositionForView(v), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the note into the open record editor's field and taps Done. */
    private fun writeNote(note: String) {
        (labelled(app.getString(R.string.description)) as EditText).setText(note)
        press(app.getString(R.string.general_done))
    }

    private fun fix(lat: Double, lon: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; altitude = 300.0; accuracy = 5f; this.time = time; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** A finished activity whose route is one point, at (24.99, 121.5). */
    private fun referenceRoute() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance()
        val hikeId = db.hikeDAO().insert(Hike(name = "Reference"))
        val segmentId = db.trackSegmentDAO().insert(TrackSegment(hikeID = hikeId, date = Date()))
        val locationId = db.hikingLocationDAO().insert(HikingLocation(latitude = 24.99, longitude = 121.5, date = Date()))
        db.trackPointDAO().insert(TrackPoint(trackSegmentId = segmentId, locationID = locationId, date = Date()))
        hikeId
    }

    /** The live notification's ADD_WAYPOINT action opens the record editor; its note, time and weather are saved as a new waypoint at the last fix, the editor closes and the map tab opens the waypoint's place page. */
    @Test
    fun addingAWaypointSavesTheNoteAtTheCurrentFix() {
        val main = record()
        GpsSession.walk(app, 3)
        GpsSession.waitFor { LocationTrackingManager.locations.size == 3 }
        GpsSession.waitFor { records().isNotEmpty() }
        val before = records()

        main.newIntent(GpsSession.intent(app, IntentAction.ADD_WAYPOINT.action))
        press(app.getString(R.string.general_time))
        shown<DatePicker>().updateDate(2024, Calendar.MAY, 1)
        press(app.getString(R.string.general_ok))
        press(app.getString(R.string.weather_clear))
        press("Rain")
        press(app.getString(R.string.general_ok))
        writeNote("Waterfall")
        GpsSession.waitFor { records().size == before.size + 1 }
        val added = records().single { it.record.recordDescription == "Waterfall" }
        assertEquals(25.0004, added.location.latitude, 1e-3)
        assertEquals(Weather.RAIN, added.record.weather)
        assertEquals("2024-05-01", SimpleDateFormat("yyyy-MM-dd").format(added.record.date))
        assertEquals(before.map { it.record.recordDescription }, records().filter { it != added }.map { it.record.recordDescription })

        GpsSession.waitFor { views().none { it is EditText && it.isShown } && compose.onAllNodes(hasText("Waterfall")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(added.location.latitude, FrameworkAdapter.center!!.latitude, 1e-9)
    }

    /** A waypoint's details open its editor, whose location row opens the location editor; the latitude typed there is saved. */
    @Test
    fun editingAWaypointMovesItWithTheLocationEditor() {
        record()
        val id = cairn()
        AppDriver.tap(app.getString(R.string.record_menu_button_waypoints))
        tap(hasText("Summit cairn", substring = true))
        press("Edit")
        press(app.getString(R.string.general_location))
        val north = generateSequence(labelled("N")) { it.parent as? View }.filterIsInstance<TextInputLayout>().first()
        north.editText!!.setText("24.25")
        press(app.getString(R.string.general_done))
        labelled { "24.25" in it }
        press(app.getString(R.string.general_done))
        GpsSession.waitFor { records().single { it.record.id == id }.location.latitude == 24.25 }
    }

    /** With the safety watch on, a new waypoint reaches the server as a realtime point. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's size: the watch's plan fits on it
    fun aWaypointReachesTheSafetyWatchAsARealtimePoint() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user allowed "Alarms & reminders"
        val main = record()
        GpsSession.walk(app, 1)
        AppDriver.tap(app.getString(R.string.pro_feature_safety_watch))
        AppDriver.tap(app.getString(R.string.continue_and_enable_safety_watch))
        press(app.getString(R.string.alert_view_action_continue_sharing)) // without a projected route
        GpsSession.waitFor { PreferencesHelper.lastRealtimeHike?.notificationStatus == NotificationStatus.START_SAFETY_WATCH }
        main.newIntent(GpsSession.intent(app, IntentAction.ADD_WAYPOINT.action))
        writeNote("Camp")
        GpsSession.waitFor { GpsSession.stored("realtimePoints").any { it["description"].asString == "Camp" } }
    }

    /** A waypoint with no fix yet waits for one: the editor searches for the current location and saves there. */
    @Test
    fun aWaypointWithoutALocationWaitsForAFix() {
        val main = record()
        main.newIntent(GpsSession.intent(app, IntentAction.ADD_WAYPOINT.action))
        writeNote("Fog")
        GpsSession.waitFor { app.getString(R.string.loading_view_title_searching_for_your_current_location) in GpsSession.screen() }
        assertTrue(records().none { it.record.recordDescription == "Fog" })

        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(24.5, 121.2, System.currentTimeMillis()))
        GpsSession.waitFor { records().any { it.record.recordDescription == "Fog" } }
        assertEquals(24.5, records().single { it.record.recordDescription == "Fog" }.location.latitude, 1e-6)
    }

    /** The record tab's waypoints open the timeline; a waypoint opens its details and the coordinate table. */
    @Test
    fun browsingWaypointsShowsDetailsAndCoordinates() {
        record()
        cairn()
        AppDriver.tap(app.getString(R.string.record_menu_button_waypoints))
        tap(hasText("Summit cairn", substring = true))
        GpsSession.waitFor { "Summit cairn" in GpsSession.screen() }
        press(labelled { "121.25" in it })
        GpsSession.waitFor { "TWD97-TM2" in GpsSession.screen() }
        assertTrue(listOf("WGS84-DMS", "WGS84-DD", "TWD67-TM2").all { it in GpsSession.screen() })
        assertTrue(GpsSession.screen().any { it.contains("24.5") && it.contains("121.25") })
    }

    /** The timeline gives each waypoint's straight-line distance to the next; deleting the middle one of three gives the first's distance to the last. */
    @Test
    fun deletingAWaypointShowsTheDistanceToTheNewNextOne() {
        record()
        listOf("Hut" to 24.50, "Pond" to 24.51, "Peak" to 24.53).forEachIndexed { i, (note, lat) ->
            runBlocking(Dispatchers.IO) {
                val date = Date(1_714_550_400_000 + i * 3_600_000L)
                HikingRecordRepository.getInstance().upsert(HikingRecord(hikeID = PreferencesHelper.currentHikeID, recordDescription = note, date = date)
                    .apply { location = HikingLocation(latitude = lat, longitude = 121.25, altitude = 3000.0, date = date) }).getOrThrow()
            }
        }
        AppDriver.tap(app.getString(R.string.record_menu_button_waypoints))
        val linear = app.getString(R.string.general_linear_distance)
        fun distances() = compose.onAllNodes(hasText(linear, substring = true)).fetchSemanticsNodes()
            .flatMap { n -> n.config[SemanticsProperties.Text].map { it.text }.filter { linear in it } }
        GpsSession.waitFor { distances().size == 2 }
        val before = distances()
        deleteByLongPress(hasText("Pond", substring = true))
        GpsSession.waitFor { compose.onAllNodes(hasText("Pond", substring = true)).fetchSemanticsNodes().isEmpty() && distances().size == 1 }
        assertTrue("${distances()}, before $before", distances().single() !in before)
    }

    /** A reference route chosen from the map panel; a fix 1 km off it raises the alert, and "remind later" holds it back 3 minutes. */
    @Test
    fun leavingTheReferenceRouteAlerts() {
        // As a tap on its row in the "show hide route" sheet stores it.
        PreferencesHelper.referenceHikeID = referenceRoute()
        record()
        // A Pro feature: MainActivity enables it for Pro users, which billing's stand-in never makes.
        PreferencesHelper.setOffRouteAlertEnable(true)
        GpsSession.walk(app, 1)
        GpsSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(app.getString(R.string.alert_view_title_off_route_alert) in GpsSession.screen())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        GpsSession.waitFor { LocationTrackingManager.nextOffRouteDetectionDate.time < Long.MAX_VALUE }
        val minutes = (LocationTrackingManager.nextOffRouteDetectionDate.time - System.currentTimeMillis()) / 60_000.0
        assertEquals(3.0, minutes, 0.1)
    }

    /** In the map panel's "Show hide route" sheet, an uploaded hike whose track is in Room is ready while one only on the server offers its download; a tap makes the first the reference route; a tap on the second (from another device) stores its track in Room, the next makes it the reference, and a fix 10 km off it raises the alert. */
    @Test
    fun anUploadedHikeBecomesTheReferenceRoute() {
        val ridge = HikesAndWindows.walked("Ridge").apply { privacyEnum = Privacy.PUBLIC }
        runBlocking(Dispatchers.IO) { HikeRepository.getInstance().upsertHike(ridge) }
        SyncHikeRepository.addHikeToUploadQueue(ridge)
        val cm = app.getSystemService(ConnectivityManager::class.java)!! // the queue is sent when the network comes back
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!); it.onAvailable(cm.activeNetwork!!) }
        GpsSession.waitFor(30) { PreferencesHelper.uploadHikeIDs.isEmpty() && runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(ridge.id).first() }!!.isOnEvvoroCloud() }
        val lake = MainScreen.add("hikes", """{"userID":"${PreferencesHelper.user!!.id}","name":"Lake","privacy":"public"}""")
        val segment = MainScreen.add("segments", """{"hikeID":"${lake["id"].asString}","date":"2024-05-01T08:00:00Z"}""")["id"].asString
        (0..2).forEach { MainScreen.add("points", """{"segmentID":"$segment","date":"2024-05-01T08:0$it:00Z","location":{"latitude":25.0$it,"longitude":121.6,"timestamp":"2024-05-01T08:0$it:00Z"}}""") }
        mapTab()
        tap(above(app.getString(R.string.choose_reference_hikes_paging_view_navigation_title_show_hide_route)))
        tap(R.string.general_my_activities)
        // Lake's row alone offers its download (Ridge's drops it once its counts are read from Room)
        GpsSession.waitFor(30) { compose.waitForIdle(); listOf("Ridge", "Lake").all { it in GpsSession.screen() } && GpsSession.screen().count { it == app.getString(R.string.hikes_view_items_text_data_not_downloaded) } == 1 }
        tap(hasText("Ridge"))
        assertEquals(ridge.id, PreferencesHelper.referenceHikeID)
        val lakeId = runBlocking { HikeRepository.getInstance().fetchHikeByEncodedID(lake["encodedID"].asString).first() }!!.id
        tap(above(app.getString(R.string.choose_reference_hikes_paging_view_navigation_title_show_hide_route)))
        tap(hasText("Lake"))
        GpsSession.waitFor(30) { compose.waitForIdle(); runBlocking { TrackSegmentRepository.getInstance().fetchNumberOfTrackSegments(lakeId).first() } == 1 && app.getString(R.string.hikes_view_items_text_data_not_downloaded) !in GpsSession.screen() }
        tap(hasText("Lake"))
        assertEquals(lakeId, PreferencesHelper.referenceHikeID)

        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_start)))
        tap(R.string.start_activity_panel_view_start)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START }
        PreferencesHelper.setOffRouteAlertEnable(true) // Pro, as in leavingTheReferenceRouteAlerts
        GpsSession.walk(app, 1, lat = 24.9)
        GpsSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(app.getString(R.string.alert_view_title_off_route_alert) in GpsSession.screen())
    }

    /** Ridge the reference route, shown in the Me tab beside Lake; Lake chosen in the map panel's "Show hide route" sheet; Ridge deleted from the Me tab leaves Lake the reference route. */
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // a tall screen composes the whole profile without scrolling
    fun deletingAnotherActivityKeepsTheReferenceRoute() {
        val ridge = HikesAndWindows.hike("Ridge", 3)
        val lake = HikesAndWindows.hike("Lake", 3)
        PreferencesHelper.referenceHikeID = ridge.id // as a tap on its row in the sheet stores it
        val s = mapTab()
        s.onActivity { it.binding.bottomNavigationView.selectedItemId = R.id.menu_item_me }
        GpsSession.waitFor { compose.onAllNodes(hasText("Ridge") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        s.onActivity { it.binding.bottomNavigationView.selectedItemId = R.id.menu_item_map }
        tap(above(app.getString(R.string.choose_reference_hikes_paging_view_navigation_title_show_hide_route)))
        tap(hasText("Lake"))
        assertEquals(lake.id, PreferencesHelper.referenceHikeID)
        s.onActivity { it.binding.bottomNavigationView.selectedItemId = R.id.menu_item_me }
        GpsSession.waitFor { compose.onAllNodes(hasText("Ridge") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        deleteByLongPress(hasText("Ridge"))
        GpsSession.waitFor { compose.waitForIdle(); runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(ridge.id).first() } == null && "Ridge" !in GpsSession.screen() }
        assertEquals(lake.id, PreferencesHelper.referenceHikeID)
    }

    /** Off-route detection: silent while the alert is off, silent within 50 m of the route, alerts beyond it. */
    @Test
    fun offRouteAlertsOnlyBeyondFiftyMetres() {
        PreferencesHelper.referenceHikeID = referenceRoute()
        record()
        val start = System.currentTimeMillis()
        val metre = 1 / 111_195.0
        runBlocking { LocationTrackingManager.add(fix(24.99 + 200 * metre, 121.5, start)) }
        assertEquals(0L, LocationTrackingManager.nextOffRouteDetectionDate.time)

        PreferencesHelper.setOffRouteAlertEnable(true)
        runBlocking { LocationTrackingManager.add(fix(24.99 + 40 * metre, 121.5, start + 60_000)) }
        assertEquals(0L, LocationTrackingManager.nextOffRouteDetectionDate.time)
        runBlocking { LocationTrackingManager.add(fix(24.99 + 60 * metre, 121.5, start + 120_000)) }
        assertEquals(Long.MAX_VALUE, LocationTrackingManager.nextOffRouteDetectionDate.time)
    }

    /** Pausing with a reminder opens the picker at 12 hours from now; the reminder it schedules fires a notification whose tap resumes. */
    @Test
    fun thePauseReminderResumesTracking() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val main = record()
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_pause)))
        tap(R.string.pause_and_set_reminder)
        GpsSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && compose.onAllNodes(hasContentDescription(app.getString(R.string.start_activity_panel_view_continue))).fetchSemanticsNodes().isNotEmpty() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        GpsSession.waitFor { PreferencesHelper.trackingReminderDate != null }
        val remindAt = PreferencesHelper.trackingReminderDate!!.time
        assertEquals(12.0, (remindAt - System.currentTimeMillis()) / 3_600_000.0, 0.05)

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single { it.triggerAtMs == remindAt }
        AlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        main.newIntent(shadowOf(notification.contentIntent).savedIntent)
        // The map hears the resumption: its toolbar offers Pause again.
        GpsSession.waitFor { compose.onAllNodes(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_pause))).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun mapTab() = ActivityScenario.launch<MainActivity>(GpsSession.intent(app)).also { GpsSession.opened += it }.onActivity { it.binding.bottomNavigationView.selectedItemId = R.id.menu_item_map }

    /** From the map tab's panel: starts, walks 24 fixes, adds a waypoint for each of [notes] from the record tab, pauses, finishes and saves it as [name]; the first save asks for a privacy (public, "Ok and upload"), which later ones keep. Gives the hike's id. */
    private fun recordAndSave(name: String, vararg notes: String, firstSave: Boolean = true): Long {
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_start)))
        tap(R.string.start_activity_panel_view_start)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START }
        val hikeId = PreferencesHelper.currentHikeID
        GpsSession.walk(app, 24)
        GpsSession.waitFor { segments().sumOf { it.trackPointAndHikingLocations.size } + LocationTrackingManager.locations.size >= 24 }
        notes.forEach { note ->
            AppDriver.tap("Add waypoint")
            writeNote(note)
            GpsSession.waitFor { records(hikeId).any { it.record.recordDescription == note } }
        }
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_pause)))
        tap(R.string.start_activity_panel_view_text_pause)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_finish)))
        tap(R.string.start_activity_panel_view_text_finish)

        repeat(2) { tap(R.string.general_next) }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(name)
        tap(R.string.general_next)
        GpsSession.waitFor { compose.onAllNodes(hasText(app.getString(R.string.save))).fetchSemanticsNodes().isNotEmpty() }
        tap(R.string.general_done)
        if (firstSave) {
            tap(R.string.privacy_public, substring = true)
            tap(R.string.hike_privacy_editor_button_ok_and_upload)
        }
        GpsSession.waitFor { PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value }
        return hikeId
    }

    /** A recording too short to save can only be deleted; after Delete the hike is gone and the panel offers Start again. */
    @Test
    fun deletingATooShortRecordingOffersStartAgain() {
        mapTab()
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_start)))
        tap(R.string.start_activity_panel_view_start)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START }
        val hikeId = PreferencesHelper.currentHikeID
        GpsSession.walk(app, 3)
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_pause)))
        tap(R.string.start_activity_panel_view_text_pause)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        tap(hasContentDescription(app.getString(R.string.start_activity_panel_view_text_finish)))
        tap(R.string.start_activity_panel_view_text_finish)
        labelled(app.getString(R.string.alert_view_message_activity_cannot_be_saved))
        press(app.getString(R.string.general_delete))
        GpsSession.waitFor { compose.onAllNodes(hasContentDescription(app.getString(R.string.start_activity_panel_view_start))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(TrackState.STOP, PreferencesHelper.trackState)
        assertEquals(null, runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).first() })
    }

    /** A hike recorded from the map tab and finished from its toolbar opens the save pager, which saves the name, shows the activity image and saves the privacy. */
    @Test
    fun finishingSavesTheActivitysNameAndPrivacy() {
        // The host: as a device's decoder does, no bitmap for a resource that is not an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        mapTab()
        val hikeId = recordAndSave("Ridge loop")
        val hike = runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).first() }!!
        assertEquals("Ridge loop", hike.name)
        assertEquals(Privacy.PUBLIC, hike.privacyEnum)
    }

    /** A saved hike with two waypoints reaches the server with its records and track and is no longer dirty; the panel then offers Start, and a second hike is saved beside it. */
    @Test
    fun aSavedHikeUploadsItsWaypointsAndTheNextHikeStarts() {
        mapTab()
        val hikeId = recordAndSave("Ridge loop", "Spring", "Summit")
        fun hike() = runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).first()!!.apply { fetchTracksAndRecords() } }
        GpsSession.waitFor(30) { !hike().isDirty() }
        val uuid = hike().uuid.toString()
        assertEquals(setOf("Spring", "Summit"), GpsSession.stored("records").filter { it["hikeID"].asString == uuid }.map { it["description"].asString }.toSet())
        val segments = GpsSession.stored("segments").filter { it["hikeID"].asString == uuid }.map { it["id"].asString }
        assertTrue(GpsSession.stored("points").count { it["segmentID"].asString in segments } >= 24)

        // The panel offers Start again: a second hike is recorded and saved.
        recordAndSave("Lake loop", firstSave = false)
        // My activities lists these: just the two.
        assertEquals(listOf("Lake loop", "Ridge loop"), runBlocking { HikeRepository.getInstance().fetchHikes(false).first() }.map { it.name }.sorted())
    }
}
