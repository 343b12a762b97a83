package net.evvoro.evvoro.jobs

import android.content.Intent
import androidx.preference.ListPreference
import app.quadetix.sdk.settings.UnitLocale
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.data.enums.PreferenceKey
import java.io.File
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.setting.MapSettingFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 54: the settings pages. */
@RunWith(RobolectricTestRunner::class)
class JSettingsTest {

    @Test
    fun theBackUpShortcutOpensSettingsAndCopiesTheHikes() {
        A.signup("sam")
        File(A.app.filesDir, "hikes/ridge.gpx").apply { parentFile!!.mkdirs() }.writeText("<gpx/>")
        D.launch(Intent(A.app, MainActivity::class.java).setAction(IntentAction.BACK_UP.action)).use { scenario ->
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            scenario.onActivity { assertTrue(it.currentFragment() is SettingFragment) }
        }
        assertEquals("<gpx/>", File(A.app.getExternalFilesDirs(null).first(), "hikes/ridge.gpx").readText())
    }

    @Test
    fun theMapSettingsStoreTheMeasureSystemAndKeepTheGridWithinTheDatum() {
        A.signup("sue")
        D.launch().use { scenario ->
            scenario.onActivity { it.pushFragment(MapSettingFragment()) }
            ShadowLooper.idleMainLooper()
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
