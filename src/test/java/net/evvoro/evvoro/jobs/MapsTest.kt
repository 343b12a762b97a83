/*
 * Drives the map tab under Robolectric: recording from the map panel, GPS centring and follow
 * modes, the map style sheet's downloads, updates and deletions, coordinate and place search, the
 * offline maps downloader, and the Pro gates that open PricingActivity. Each test starts from
 * GpsSession.signedIn with the map storage root deleted, then closes the session and deletes the
 * root again, so downloads never carry over between tests. Compose nodes are reached through the
 * rule's matchers in tap. Classic views such as toolbars, search fields and menu items are found
 * by walking the decor view in view. Both helpers poll with GpsSession.waitFor before acting, so
 * each step waits for the UI it needs.
 */
package net.evvoro.evvoro.jobs

import android.app.Application
import app.quadetix.downloader.MapManagerHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.remote.dto.Bookmark
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsRootFragment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.search.SearchRecents
import org.junit.Assert.assertEquals
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.map.extensions.isDownloaded
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MapsTest {
    /**
     * Supplies the node finders, clock and waitForIdle behind every Compose tap.
     */
    @get:Rule
    val compose = AppDriver.composeRule()
    /**
     * Set in setUp and used for string lookups, shadows and map mode checks.
     */
    private lateinit var app: Application

    /** No maps downloaded before or after each test. */
    @Before
    fun setUp() { app = GpsSession.signedIn(); MapManager.nativeDelete(MapManager.ROOT) }

    @After
    fun tearDown() { GpsSession.close(app); MapManager.nativeDelete(MapManager.ROOT) }

    /**
     * Waits until at least one clickable node matches and then clicks the last one in the tree, so
     * a duplicate match never makes the test fail. waitForIdle lets the click's effects settle
     * before the next step.
     */
    private fun tap(matcher: SemanticsMatcher) {
        GpsSession.waitFor { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
    }

    private fun tap(id: Int) = tap(hasText(app.getString(id)))

    /**
     * Opens the panel's menu through the button whose content description is the item's string,
     * then taps the item that shows the same text. Start, pause and finish all use this pattern.
     */
    private fun menu(id: Int) {
        tap(hasContentDescription(app.getString(id)))
        tap(id)
    }

    /**
     * Polls inside onActivity until a shown view passes match, keeping the last one in traversal
     * order. When waitFor returns normally, found is non-null.
     */
    private fun view(s: ActivityScenario<MainActivity>, match: (View) -> Boolean): View {
        var found: View? = null
        GpsSession.waitFor { s.onActivity { a -> found = AppDriver.views(a.window.decorView).lastOrNull { it.isShown && match(it) } }; found != null }
        return found!!
    }

    /** Types [text] into the place search's field (and submits it). */
    private fun search(s: ActivityScenario<MainActivity>, text: String, submit: Boolean) {
        // The search toolbar is the shown Toolbar whose menu holds the search item. With submit
        // true, setQuery also submits the query; with false it only sets the text.
        val bar = view(s) { (it as? Toolbar)?.menu?.findItem(R.id.menu_item_search) != null } as Toolbar
        (bar.menu.findItem(R.id.menu_item_search).actionView as SearchView).setQuery(text, submit)
        compose.waitForIdle()
    }

    /**
     * Counts only the free source's download; the Pro source is never checked here.
     */
    private fun downloaded(id: String) = CountryItem.fill(id).isDownloaded(MapSource.ORGANIC_MAPS)

    /** The map panel's toolbar starts, pauses and finishes a recording; one too short to save is deleted. */
    @Test
    fun theMapPanelStartsAndFinishesARecording() {
        GpsSession.mapTab(app, compose)
        menu(R.string.start_activity_panel_view_start)
        // Both conditions are awaited so that the id read next belongs to the new hike and not to
        // NULL_ID.
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
        val hikeId = PreferencesHelper.currentHikeID
        // Three fixes keep the recording short enough to be deleted on finish, which the last
        // assertion relies on.
        GpsSession.walk(app, 3)
        menu(R.string.start_activity_panel_view_text_pause)
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        menu(R.string.start_activity_panel_view_text_finish)
        // Finish asks in an AlertDialog; its positive button confirms.
        GpsSession.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        GpsSession.waitFor { PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value }
        // A null from the repository's flow shows the hike row itself is gone, not only that the
        // current id was cleared.
        assertNull(runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).first() })
    }

    /** GPS fixes centre the map on the user (it waits for a position once drawn); the location button changes the mode. A phone's height: on a short screen the activity panel covers the button. */
    @Test
    @Config(qualifiers = "h900dp")
    fun gpsFixesCentreTheMapAndTheLocationButtonChangesTheMode() {
        GpsSession.mapTab(app, compose)
        GpsSession.walk(app, 1, 46.5, 7.5)
        // The centre is compared as an exact pair with the fix's coordinates.
        GpsSession.waitFor { FrameworkAdapter.center?.let { it.latitude to it.longitude } == 46.5 to 7.5 }
        // A tap in follow mode must switch to follow-and-rotate, seen through the button's new
        // content description.
        tap(hasContentDescription("follow your location"))
        GpsSession.waitFor { compose.onAllNodes(hasContentDescription("follow and rotate your location")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The map style sheet's Done downloads a country's free map and closes the sheet; the Pro source stays locked without Pro. */
    @Test
    fun theMapStyleSheetDownloadsTheFreeMap() {
        val scenario = GpsSession.mapTab(app, compose)
        // Shows the sheet for Switzerland directly instead of reaching it from the map.
        scenario.onActivity { MapStyleRootFragment.newInstance("Switzerland").show(it.supportFragmentManager, null) }
        tap(R.string.pro_feature_evvoro_pro_maps)
        // With the Pro source chosen and no Pro, the last Done must stay disabled.
        compose.onAllNodes(hasText(app.getString(R.string.general_done)) and hasClickAction()).onLast().assertIsNotEnabled()
        tap(R.string.offline_maps_view_section_header_default_maps)
        // Nothing is downloaded before Done, so the later wait shows that the sheet started the
        // download.
        assertFalse(downloaded("Switzerland"))
        tap(R.string.general_done)
        // Every download in these tests is followed by this call before its result is awaited.
        GpsSession.answerMobileData()
        GpsSession.waitFor { downloaded("Switzerland") }
        // The sheet counts as closed once no Done text remains on screen.
        GpsSession.waitFor { compose.onAllNodes(hasText(app.getString(R.string.general_done))).fetchSemanticsNodes().isEmpty() }
    }

    /** The map's search bar opens the place search; typed coordinates centre the map there and join the recents. */
    @Test
    fun theMapSearchCentresTheMapOnTypedCoordinates() {
        val scenario = GpsSession.mapTab(app, compose)
        tap(R.string.map_view_search_bar_placeholder_search_place_or_coordinates)
        search(scenario, "46.55, 7.98", true)
        // The latitude is awaited by exact equality; the longitude is then checked within 1e-9.
        GpsSession.waitFor { FrameworkAdapter.center?.latitude == 46.55 }
        assertEquals(7.98, FrameworkAdapter.center!!.longitude, 1e-9)
        // The text as typed, not a reformatted form, becomes the newest recent at index 0.
        assertEquals("46.55, 7.98", SearchRecents.get(0))
    }

    /** Typed coordinates with south and west letters centre the map in that hemisphere. */
    @Test
    fun theMapSearchKeepsTheHemisphereOfTypedCoordinates() {
        val scenario = GpsSession.mapTab(app, compose)
        tap(R.string.map_view_search_bar_placeholder_search_place_or_coordinates)
        // S and W must negate their values: 22.91S, 43.17W gives latitude -22.91 and longitude
        // -43.17.
        search(scenario, "22.91S, 43.17W", true)
        GpsSession.waitFor { FrameworkAdapter.center?.latitude == -22.91 }
        assertEquals(-43.17, FrameworkAdapter.center!!.longitude, 1e-9)
    }

    /** With no maps, the search offers the downloader; Download all on a country downloads its regions, which then show their map source. */
    @Test
    fun theDownloaderDownloadsAllRegionsOfACountry() {
        val scenario = GpsSession.mapTab(app, compose)
        tap(R.string.map_view_search_bar_placeholder_search_place_or_coordinates)
        // Typing without submitting is enough to show the empty state, because no maps exist.
        search(scenario, "Kanto", false)
        // The empty state's button is a classic TextView, matched by its exact text.
        view(scenario) { (it as? TextView)?.text == app.getString(R.string.poi_search_results_table_view_empty_state_view_button_download_offline_maps) }.performClick()
        tap(R.string.offline_maps_page_index_title_available)
        tap(hasText("Japan"))
        // Download all is a toolbar menu item, found by its id.
        view(scenario) { it.id == R.id.menu_item_download_all }.performClick()
        GpsSession.answerMobileData()
        GpsSession.waitFor { downloaded("Japan") }
        // Waits until exactly two nodes show the free maps' header text, which happens once
        // Japan's regions are listed as downloaded.
        GpsSession.waitFor { compose.onAllNodes(hasText(app.getString(R.string.offline_maps_view_section_header_default_maps))).fetchSemanticsNodes().size == 2 }
    }

    /** The offline maps page (the map's manage button; a phone's height, as above) searches regions by name; a found region's map style sheet downloads it. */
    @Test
    @Config(qualifiers = "h900dp")
    fun theOfflineMapsPageSearchesARegionAndDownloadsIt() {
        val scenario = GpsSession.mapTab(app, compose)
        tap(R.string.pro_banner_cta_manage_offline_maps)
        // The lower-case fragment "kant" must still list Kanto, whose region id is Japan_Kanto.
        search(scenario, "kant", false)
        tap(hasText("Kanto"))
        tap(R.string.general_done)
        GpsSession.answerMobileData()
        GpsSession.waitFor { downloaded("Japan_Kanto") }
    }

    /** A downloaded country's map style sheet updates its outdated free map and deletes it; a new download can be cancelled. */
    @Test
    @Config(qualifiers = "h900dp")
    fun theMapStyleSheetUpdatesDeletesAndCancelsAMap() {
        GpsSession.mapTab(app, compose)
        MapManagerHelper.startDownload("Switzerland", MapSource.ORGANIC_MAPS)
        GpsSession.waitFor { downloaded("Switzerland") }
        // The map is downloaded directly and then outdated, so that the sheet offers the Update
        // that is tapped next.
        GpsSession.outdate("Switzerland")
        tap(R.string.pro_banner_cta_manage_offline_maps)
        tap(hasText("Switzerland"))
        tap(R.string.general_update)
        GpsSession.answerMobileData()
        GpsSession.waitFor { CountryItem.fill("Switzerland").status == MapManager.STATUS_DOWNLOADED }
        // The first Delete is the sheet's button; the second confirms it.
        tap(R.string.general_delete)
        tap(R.string.general_delete)
        GpsSession.waitFor { !downloaded("Switzerland") }
        // isEnabled makes the tap wait until the download button can be used again after the
        // deletion.
        tap(hasText(app.getString(R.string.downloader_download_map)) and isEnabled())
        GpsSession.answerMobileData()
        tap(R.string.alert_view_title_cancel_download)
        // One second of main-looper time lets queued main-thread work run before the status is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MapManager.STATUS_NOT_DOWNLOADED, CountryItem.fill("Switzerland").status)
    }

    /**
     * nextStartedActivity removes each intent it returns, so a call sees only activities started
     * since the previous call.
     */
    private fun pricingOpened() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PricingActivity::class.java.name }

    /** A free user's tap on a found place opens the pricing screen and leaves the map where it was. */
    @Test
    fun aFoundPlaceNeedsProToShowOnTheMap() {
        val scenario = GpsSession.mapTab(app, compose)
        // A bookmark in the map category gives the search a local place named Hut Alpina to find.
        BookmarkCategory.MAP_CATEGORY_NAME.createCategoryIfNull(app)
        BookmarkCategory.MAP_CATEGORY_NAME.addBookmark(Bookmark("Hut Alpina", location = LocationUtils.initLocation(46.1, 7.1)), false, app)
        // Captured before the search, so the final assertion shows the tap left the map where it
        // was.
        val center = FrameworkAdapter.center
        tap(R.string.map_view_search_bar_placeholder_search_place_or_coordinates)
        search(scenario, "Hut", false)
        // The title TextView may not take clicks, so the loop climbs its parents to the first one
        // that does.
        view(scenario) { (it as? TextView)?.text?.toString() == "Hut Alpina" }.let { var v = it; while (!v.isClickable) v = v.parent as View; v.performClick() }
        GpsSession.waitFor { pricingOpened() }
        assertEquals(center, FrameworkAdapter.center)
        BookmarkCategory.MAP_CATEGORY_NAME.delete()
    }

    /** A free user with two maps can't download a country of two more: Download all opens the pricing screen. */
    @Test
    fun aFreeUserBeyondTheMapLimitGetsThePricingScreen() {
        val scenario = GpsSession.mapTab(app, compose)
        // Japan's download gives the free user existing maps before the next country is tried.
        MapManagerHelper.startDownload("Japan", MapSource.ORGANIC_MAPS)
        GpsSession.waitFor { downloaded("Japan") }
        // Pushes the page of available maps directly instead of opening it from the map.
        scenario.onActivity { it.pushFragment(OfflineMapsRootFragment.newInstance(OfflineMapsPageIndex.AVAILABLE)) }
        // The United States row is off screen, so the last scrollable list is scrolled to it
        // first.
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("United States"))
        tap(hasText("United States"))
        view(scenario) { it.id == R.id.menu_item_download_all }.performClick()
        GpsSession.waitFor { pricingOpened() }
        // The refused download must leave the country without its map.
        assertFalse(downloaded("United States"))
    }
}
