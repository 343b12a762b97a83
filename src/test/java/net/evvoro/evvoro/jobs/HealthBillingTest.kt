/*
 * Checks two paths with a missing dependency. With Health Connect absent, launching the main
 * screen must open no Health Connect activity, queue no unique exercise-import work and leave the
 * stored import time alone. With the server stopped, the paywall must offer to refetch its plans
 * and no purchase. Each test signs up its own user before it sets preferences.
 */
package net.evvoro.evvoro.jobs

import androidx.work.WorkManager
import androidx.test.core.app.ActivityScenario
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.worker.HealthConnectExerciseWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Health Connect (not installed here) and the paywall without its plans. */
@RunWith(RobolectricTestRunner::class)
class HealthBillingTest {

    @Test
    fun withoutHealthConnectTheMainScreenAsksNothingAndImportsNothing() {
        AppDriver.signup("hal")
        // A non-zero marker: any import that ran would overwrite it, which the last assertion
        // checks.
        PreferencesHelper.lastAndroidHealthDataImportTime = 1_000L
        // The sleep gives startup work time to begin before the main looper is drained; use closes
        // the scenario.
        MainScreen.launch().use { Thread.sleep(500); ShadowLooper.idleMainLooper() }
        assertFalse(HealthConnectManager.isSDKAvailable(AppDriver.app))
        // Drains every recorded started activity and passes only if none has an action starting
        // with the Health Connect prefix.
        assertNull(generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.firstOrNull { it.action?.startsWith("androidx.health") == true })
        assertTrue(WorkManager.getInstance(AppDriver.app).getWorkInfosForUniqueWork(HealthConnectExerciseWorker.workerName).get().isEmpty())
        assertEquals(1_000L, PreferencesHelper.lastAndroidHealthDataImportTime)
    }

    /** The paywall whose plans can't be fetched (the server is out of reach) offers to fetch them again instead of a purchase. */
    @Test
    fun withoutItsPlansThePaywallOffersToFetchThemAgain() {
        AppDriver.signup("bea")
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { s -> AppDriver.on(s) { it.startPricingActivity(PricingSource.LAUNCH) } }
        // The pricing intent is captured while the server still answers; stopping the server
        // afterwards makes the relaunched paywall's plan fetch fail.
        val intent = shadowOf(AppDriver.app).nextStartedActivity
        AppHost.server.stop()
        ActivityScenario.launch<PricingActivity>(intent).use { s ->
            GpsSession.waitFor(20) { AppDriver.app.getString(R.string.pricing_view_button_title_refetch_data) in AppDriver.texts(s) }
            assertFalse(AppDriver.app.getString(R.string.general_upgrade_now) in AppDriver.texts(s))
        }
    }
}
