package net.evvoro.evvoro.jobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.preference.ListPreference
import app.quadetix.sdk.settings.UnitLocale
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.DeleteCacheDataBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.setting.MapSettingFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The settings pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp") // a tall screen lays out the whole list
class SettingsTest {
    private fun string(id: Int) = AppDriver.app.getString(id)


    /** Me tab, "…", Settings lists the items under their sections; Delete cache asks and deletes, Activity privacy sets the default, a web row loads its page, which gets the location only once the user allows it. */
    @Test
    fun theSettingsPageListsItsItemsAndTheyDoTheirActions() {
        MainScreen.login("sia")
        PreferencesHelper.isWhatsNewShown = true
        val cached = File(AppDriver.app.cacheDir, "tiles.bin").apply { writeText("x") }
        MainScreen.launch().use { scenario ->
            MainScreen.openSettings(scenario)
            MainScreen.waitText(scenario, string(R.string.general_log_out))
            val texts = MainScreen.texts(scenario)
            listOf(
                R.string.settings_view_section_header_app_settings, R.string.settings_view_item_title_off_route_alert,
                R.string.settings_view_section_header_backup_and_clear_data, R.string.settings_view_item_title_back_up_all_activities,
                R.string.settings_view_section_header_purchase_settings, R.string.settings_view_item_title_restore_purchases,
                R.string.settings_view_section_header_feedback_and_contact, R.string.settings_view_item_title_feature_requests,
                R.string.settings_view_section_header_support, R.string.settings_view_item_title_about_us,
            ).map(::string).zipWithNext().forEach { (a, b) -> assertTrue("$a before $b in $texts", texts.indexOf(a) in 0 until texts.indexOf(b)) }

            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_delete_cache_data))
            GpsSession.waitFor { MainScreen.fragments(scenario).any { it is DeleteCacheDataBottomSheetDialog } }
            assertTrue(cached.exists())
            AppDriver.tap(string(R.string.general_delete))
            assertFalse(cached.exists())

            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_activity_privacy))
            GpsSession.waitFor { string(R.string.privacy_public) in GpsSession.screen() }
            AppDriver.click(scenario, string(R.string.privacy_public))
            AppDriver.click(scenario, string(R.string.hike_privacy_editor_button_select))
            assertEquals(Privacy.PUBLIC, PreferencesHelper.activityPrivacy)

            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_FAQ))
            AppDriver.waitFor { AppDriver.on(scenario) { a -> (a.currentFragment() as? ProgressWebViewFragment)?.view?.let(AppDriver::views).orEmpty()
                .filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl?.startsWith("https://support.trailnotes.example/") == true } } }
            // The page asks for the location: it gets it only once the user allows it.
            val allowed = mutableListOf<Boolean>()
            AppDriver.on(scenario) { a -> shadowOf(AppDriver.views(a.currentFragment()!!.requireView()).filterIsInstance<WebView>().first()).webChromeClient
                .onGeolocationPermissionsShowPrompt("https://support.trailnotes.example", GeolocationPermissions.Callback { _, allow, _ -> allowed += allow }) }
            assertEquals(emptyList<Boolean>(), allowed)
            AppDriver.tap(string(R.string.general_allow))
            assertEquals(listOf(true), allowed)
        }
    }

    /** The off-route alert is a Pro feature: a free user turning it on is shown Pro, and it stays off. */
    @Test
    fun theOffRouteAlertIsForPro() {
        MainScreen.login("oda")
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { scenario ->
            MainScreen.openSettings(scenario)
            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_off_route_alert))
            MainScreen.waitText(scenario, string(R.string.pro_feature_introduction_view_button_title_for_not_free_trail_users))
            assertFalse(PreferencesHelper.getPreferences().getBoolean(PreferenceKey.OFF_ROUTE_ALERT.key, false))
        }
    }

    /** Restore purchases asks the store, where the user owns nothing: nothing is restored, and the user stays unpaid. */
    @Test
    fun restorePurchasesAnswersUnpaid() {
        MainScreen.login("ria")
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { scenario ->
            MainScreen.openSettings(scenario)
            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_restore_purchases))
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertFalse(PreferencesHelper.user!!.isPro)
        }
        var user: User? = null
        RequestManager.getUser(AppDriver.app, { user = it })
        AppDriver.waitFor { user != null }
        assertFalse(user!!.isPro)
    }

    /** The BACK_UP shortcut shares the database and hike files, zipped; an empty file in the hike folder is left out of the next back-up; a hike recorded after it is still there after a restart. */
    @Test
    fun theBackUpShortcutSharesTheActivitiesAndLosesNoLaterOne() {
        AppDriver.signup("sam")
        AppDatabase.getInstance(AppDriver.app) // this process's database (AppDatabase keeps the first app's context)
        HikesAndWindows.hike("Ridge", 3)
        File(AppDriver.app.filesDir, "hikes/ridge.gpx").apply { parentFile!!.mkdirs() }.writeText("<gpx/>")
        // The host: Robolectric has no system share sheet to resolve the chooser intent.
        shadowOf(AppDriver.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        HikesAndWindows.launch(Intent(IntentAction.BACK_UP.action)).use { scenario ->
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            scenario.onActivity { assertTrue(it.currentFragment() is SettingFragment) }
            val sharedZip = {
                var shared: Intent? = null
                HikesAndWindows.waitFor { shadowOf(AppDriver.app).nextStartedActivity?.let { shared = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) }; shared != null }
                val zip = ZipInputStream(AppDriver.app.contentResolver.openInputStream(shared!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!)
                generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
            }
            val entries = sharedZip()
            assertTrue(entries.keys.toString(), "Evvoro" in entries)
            assertEquals("<gpx/>", entries["hikes/ridge.gpx"])
            // An empty file in the hike folder: Back up all activities leaves it out and shares the rest.
            File(AppDriver.app.filesDir, "hikes/empty.gpx").createNewFile()
            MainScreen.tapRow(scenario, string(R.string.settings_view_item_title_back_up_all_activities))
            val next = sharedZip()
            assertEquals("<gpx/>", next["hikes/ridge.gpx"])
            assertFalse(next.keys.toString(), "hikes/empty.gpx" in next)
            scenario.onActivity { assertTrue(!it.isFinishing && it.currentFragment() is SettingFragment) }
        }
        HikesAndWindows.hike("Lake", 2)
        // A restart: the database opens again, as at the next start.
        AppDatabase.getInstance().close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        HikeRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppDatabase.getInstance(AppDriver.app)
        assertEquals(setOf("Ridge", "Lake"), runBlocking { HikeRepository.getInstance().fetchHikes(false).first() }.map { it.name }.toSet())
    }

    /** Settings' map page stores the measure system and keeps the grid within the datum. */
    @Test
    fun theMapSettingsStoreTheMeasureSystemAndKeepTheGridWithinTheDatum() {
        MainScreen.login("sue")
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { scenario ->
            MainScreen.openSettings(scenario)
            MainScreen.tapRow(scenario, string(R.string.settings_type_map))
            AppDriver.waitFor { AppDriver.on(scenario) { it.currentFragment() } is MapSettingFragment }
            scenario.onActivity { activity ->
                val page = activity.currentFragment() as MapSettingFragment
                // What the list's dialog does with the user's choice.
                fun choose(key: PreferenceKey, value: String) =
                    page.findPreference<ListPreference>(key)!!.let { if (it.callChangeListener(value)) it.value = value }

                choose(PreferenceKey.MEASURE_SYSTEM, "imperial")
                assertEquals(MeasureSystem.IMPERIAL, PreferencesHelper.measureSystem)
                assertEquals(MeasureSystem.IMPERIAL.quadetixUnit, UnitLocale.units)
                assertEquals(activity.getString(R.string.measure_system_imperial), page.findPreference<ListPreference>(PreferenceKey.MEASURE_SYSTEM)!!.summary)

                choose(PreferenceKey.GRID, "minute")
                choose(PreferenceKey.DATUM, "TWD67")
                assertEquals("1000", PreferencesHelper.grid)
            }
        }
    }
}
