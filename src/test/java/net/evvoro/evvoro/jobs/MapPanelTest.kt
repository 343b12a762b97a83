package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.quadetix.downloader.MapManagerHelper
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.maplayer.Mode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import java.util.Date
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.map.extensions.isDownloaded
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.POISearchResultFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The map tab's control panel: its snackbar, waypoint panel, place actions, layers and top controls. */
@RunWith(RobolectricTestRunner::class)
class MapPanelTest {
    @get:Rule
    val compose = AppDriver.composeRule()
    private lateinit var app: Application

    @Before
    fun setUp() { app = GpsSession.signedIn(); MapManager.nativeDelete(MapManager.ROOT) }

    @After
    fun tearDown() { GpsSession.close(app); MapManager.nativeDelete(MapManager.ROOT) }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun tap(matcher: SemanticsMatcher) {
        GpsSession.waitFor { shown(matcher and hasClickAction()) }
        compose.onAllNodes(matcher and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun tap(id: Int) = tap(hasText(app.getString(id)))

    private fun text(id: Int) = hasText(app.getString(id))

    /** The user bought Pro elsewhere (the billing stand-in sells none): the server and the app know it. */
    private fun pro() {
        GpsSession.stored("users").forEach { it.addProperty("isPro", true) }
        PreferencesHelper.user = PreferencesHelper.user!!.copy(isPro = true)
    }

    private fun pricingOpened() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PricingActivity::class.java.name }

    private fun views(): List<View> = HikesAndWindows.roots().flatMap(AppDriver::views)

    /**
     * A Pro user with Switzerland's free map, newer data on the server, in Switzerland: the
     * snackbar offers the Pro map (its action opens the map style sheet), then the new data; with
     * the downloader folded, the update shows as the progress panel, whose tap unfolds the
     * downloader.
     */
    @Test
    fun theSnackbarOffersTheProMapAndTheNewDataAndShowsTheUpdateWhileTheDownloaderIsFolded() {
        pro()
        MapManagerHelper.startDownload("Switzerland", MapSource.ORGANIC_MAPS)
        GpsSession.waitFor { CountryItem.fill("Switzerland").isDownloaded(MapSource.ORGANIC_MAPS) }
        GpsSession.outdate("Switzerland")
        val scenario = GpsSession.mapTab(app, compose)
        GpsSession.walk(app, 1, 46.8, 8.23)
        tap(R.string.general_upgrade_now)
        GpsSession.waitFor { var open = false; scenario.onActivity { open = it.supportFragmentManager.fragments.any { f -> f is MapStyleRootFragment } }; open }
        scenario.onActivity { a -> a.supportFragmentManager.fragments.filterIsInstance<MapStyleRootFragment>().forEach { it.dismiss() } }

        GpsSession.waitFor { shown(text(R.string.snackbar_text_new_map_data_of_the_region_is_available)) }
        scenario.onActivity { FrameworkAdapter.getOnmapDownloader()!!.minimizeButton.performClick() }
        tap(R.string.general_update)
        GpsSession.answerMobileData()
        GpsSession.waitFor { shown(text(R.string.snackbar_text_maps_are_downloading)) }
        assertEquals(app.getString(R.string.toast_view_message_updating_map_data_of_the_region), ShadowToast.getTextOfLatestToast())
        tap(R.string.snackbar_text_maps_are_downloading)
        GpsSession.waitFor { !shown(text(R.string.snackbar_text_maps_are_downloading)) && !shown(text(R.string.snackbar_text_new_map_data_of_the_region_is_available)) }
        GpsSession.waitFor { CountryItem.fill("Switzerland").status == MapManager.STATUS_DOWNLOADED }
    }

    private fun records() = runBlocking { HikingRecordRepository.getInstance().fetchHikingRecordWithDetailByHikeId(PreferencesHelper.currentHikeID).first() }

    /** A waypoint of the current hike, written as the record editor saves one. */
    private fun waypoint(note: String, lat: Double) = runBlocking(Dispatchers.IO) {
        HikingRecordRepository.getInstance().upsert(HikingRecord(hikeID = PreferencesHelper.currentHikeID, recordDescription = note, date = Date(System.currentTimeMillis() + (lat * 1000).toLong()))
            .apply { location = HikingLocation(latitude = lat, longitude = 121.5, altitude = 800.0, date = Date()) }).getOrThrow()
    }

    /**
     * A waypoint shown on the map from its details gets its panel: previous and next move between
     * the activity's waypoints; delete removes one after asking.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's size: the details' toolbar holds its Map button
    fun theWaypointPanelMovesBetweenTheWaypointsAndDeletesOne() {
        val main = GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action))
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
        GpsSession.walk(app, 2)
        GpsSession.waitFor { records().isNotEmpty() }
        waypoint("Spring", 25.01)
        waypoint("Hut", 25.02)
        val count = records().size
        AppDriver.tap(app.getString(R.string.record_menu_button_waypoints))
        tap(hasText("Spring", substring = true))
        var map: View? = null
        GpsSession.waitFor { map = views().lastOrNull { it is ActionMenuItemView && it.id == R.id.menu_item_map && it.isShown }; map != null }
        map!!.performClick()
        // the details and the waypoints were opened over the map: back to it
        repeat(2) { @Suppress("DEPRECATION") main.get().onBackPressed(); GpsSession.waitFor { true } }
        GpsSession.waitFor { shown(hasText("Spring")) && shown(hasText("${count - 1} / $count")) }
        tap(hasContentDescription("next record"))
        GpsSession.waitFor { shown(hasText("Hut")) && shown(hasText("$count / $count")) }
        assertEquals(25.02, FrameworkAdapter.center!!.latitude, 1e-9)
        tap(hasContentDescription("previous record"))
        GpsSession.waitFor { shown(hasText("Spring")) && shown(hasText("${count - 1} / $count")) }
        tap(R.string.general_delete)
        tap(text(R.string.general_delete) and hasAnyAncestor(isDialog()))
        GpsSession.waitFor { records().none { it.record.recordDescription == "Spring" } && !shown(hasText("Spring")) }
    }

    /** Types [text] into the place search's field and submits it. */
    private fun search(s: ActivityScenario<MainActivity>, text: String) {
        var bar: Toolbar? = null
        GpsSession.waitFor { s.onActivity { a -> bar = AppDriver.views(a.window.decorView).lastOrNull { it.isShown && (it as? Toolbar)?.menu?.findItem(R.id.menu_item_search) != null } as Toolbar? }; bar != null }
        (bar!!.menu.findItem(R.id.menu_item_search).actionView as SearchView).setQuery(text, true)
        compose.waitForIdle()
    }

    /**
     * A place's More opens its location actions: the coordinates (a tap tells how to copy them;
     * the copy button copies them), the GPS accuracy, and a reminder on arrival, which is Pro.
     */
    @Test
    fun aPlacesMoreActionsCopyItsCoordinatesAndReminderNeedsPro() {
        val scenario = GpsSession.mapTab(app, compose)
        GpsSession.walk(app, 1)
        tap(R.string.map_view_search_bar_placeholder_search_place_or_coordinates)
        search(scenario, "46.55, 7.98")
        GpsSession.waitFor { shown(hasText("46.55000, 7.98000")) }
        tap(R.string.general_view_more)
        GpsSession.waitFor { shown(text(R.string.GPS)) && shown(hasContentDescription("HIGH")) }
        tap(hasText("46.55", substring = true))
        assertEquals(app.getString(R.string.toast_view_long_press_to_copy), ShadowToast.getTextOfLatestToast())
        tap(hasContentDescription("copy coordinate"))
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("46.55"))
        assertEquals(app.getString(R.string.general_copied), ShadowToast.getTextOfLatestToast())
        tap(R.string.notification_title_start_tracking_location_reminder)
        assertTrue(pricingOpened())
    }

    /** The map style button's menu: contour lines switch the map's layer for a Pro user; the map style item opens its sheet. */
    @Test
    fun theLayersMenuSwitchesTheContourLines() {
        pro()
        // The start's refresh of the user turns the layer on for Pro when it lands after the map's start
        // (MapFragment.updateMapMode), else the map keeps the stored state: once heard, the state is settled.
        val refreshed = AtomicBoolean()
        EventBus.getDefault().register(object { @Subscribe fun on(e: MessageEvent.MessageUserDidChange) = refreshed.set(true) })
        val scenario = GpsSession.mapTab(app, compose)
        GpsSession.waitFor { refreshed.get() }
        compose.waitForIdle()
        val before = Mode.ISOLINES.isEnabled(app)
        repeat(2) { i ->
            tap(R.string.map_style_view_title_map_style)
            tap(R.string.pro_maps_10_meter_Contour_Lines)
            GpsSession.waitFor { Mode.ISOLINES.isEnabled(app) == (before xor (i == 0)) }
            if (Mode.ISOLINES.isEnabled(app)) assertEquals(app.getString(R.string.toast_view_zoom_in_to_see_contour_lines), ShadowToast.getTextOfLatestToast())
        }
        tap(R.string.map_style_view_title_map_style)
        tap(R.string.map_style_view_title_map_style)
        GpsSession.waitFor { var open = false; scenario.onActivity { open = it.supportFragmentManager.fragments.any { f -> f is MapStyleRootFragment } }; open }
    }

    /** Without Pro the contour lines open the pricing screen and stay off. */
    @Test
    fun theContourLinesNeedPro() {
        GpsSession.mapTab(app, compose)
        tap(R.string.map_style_view_title_map_style)
        tap(R.string.pro_maps_10_meter_Contour_Lines)
        assertTrue(pricingOpened())
        assertFalse(Mode.ISOLINES.isEnabled(app))
    }

    /** The safety watch button writes its state until the map moves; the offline search button opens the place search. */
    @Test
    fun theSafetyWatchRowCollapsesWhenTheMapMovesAndOfflineSearchOpensTheSearch() {
        val scenario = GpsSession.mapTab(app, compose)
        val safetyWatch = app.getString(R.string.pro_feature_safety_watch)
        GpsSession.waitFor { shown(hasText(safetyWatch)) }
        compose.mainClock.advanceTimeBy(4_000) // the map has been on screen for a moment
        GpsSession.walk(app, 2)
        GpsSession.waitFor { !shown(hasText(safetyWatch)) }
        tap(R.string.feature_title_offline_search)
        GpsSession.waitFor { MainScreen.fragments(scenario).any { it is POISearchResultFragment && it.isVisible } }
    }
}
