package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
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

@RunWith(RobolectricTestRunner::class)
class EMapsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: Application

    @Before
    fun setUp() { app = B.signedIn() }

    @After
    fun tearDown() = B.close(app)

    /** The live notification's OFFLINE_MAPS action opens the map tab. */
    private fun mapTab() = ActivityScenario.launch<MainActivity>(B.intent(app, IntentAction.OFFLINE_MAPS.action)).also { B.opened += it; compose.waitForIdle() }

    private fun tap(matcher: SemanticsMatcher) {
        B.waitFor { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
    }

    private fun tap(id: Int) = tap(hasText(app.getString(id)))

    private fun menu(id: Int) {
        tap(hasContentDescription(app.getString(id)))
        tap(id)
    }

    private fun downloaded(id: String) = CountryItem.fill(id).isDownloaded(MapSource.ORGANIC_MAPS)

    /** Job 35: the map panel's toolbar starts, pauses and finishes a recording; one too short to save is deleted. */
    @Test
    fun theMapPanelStartsAndFinishesARecording() {
        mapTab()
        menu(R.string.start_activity_panel_view_start)
        B.waitFor { PreferencesHelper.trackState == TrackState.START && PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value }
        val hikeId = PreferencesHelper.currentHikeID
        B.walk(app, 3)
        menu(R.string.start_activity_panel_view_text_pause)
        B.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        menu(R.string.start_activity_panel_view_text_finish)
        B.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        B.waitFor { PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value }
        assertNull(runBlocking { HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).first() })
    }

    /** Job 38: the map style sheet downloads a country's free map; the Pro source stays locked without Pro. */
    @Test
    fun theMapStyleSheetDownloadsTheFreeMap() {
        val scenario = mapTab()
        scenario.onActivity { MapStyleRootFragment.newInstance("Switzerland").show(it.supportFragmentManager, null) }
        tap(R.string.pro_feature_evvoro_pro_maps)
        compose.onAllNodes(hasText(app.getString(R.string.general_done)) and hasClickAction()).onLast().assertIsNotEnabled()
        tap(R.string.offline_maps_view_section_header_default_maps)
        assertFalse(downloaded("Switzerland"))
        tap(R.string.general_done)
        B.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        B.waitFor { downloaded("Switzerland") }
    }
}
