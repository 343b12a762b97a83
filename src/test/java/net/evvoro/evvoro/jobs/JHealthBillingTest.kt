package net.evvoro.evvoro.jobs

import androidx.work.WorkManager
import com.limurse.iap.IapConnector
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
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

/** Job 59 (Health Connect, not installed here) and the store behind Pro purchases (no store here). */
@RunWith(RobolectricTestRunner::class)
class JHealthBillingTest {

    @Test
    fun withoutHealthConnectTheMainScreenAsksNothingAndImportsNothing() {
        A.signup("hal")
        PreferencesHelper.lastAndroidHealthDataImportTime = 1_000L
        D.launch().use { Thread.sleep(500); ShadowLooper.idleMainLooper() }
        assertFalse(HealthConnectManager.isSDKAvailable(A.app))
        assertNull(generateSequence { shadowOf(A.app).nextStartedActivity }.firstOrNull { it.action?.startsWith("androidx.health") == true })
        assertTrue(WorkManager.getInstance(A.app).getWorkInfosForUniqueWork(HealthConnectExerciseWorker.workerName).get().isEmpty())
        assertEquals(1_000L, PreferencesHelper.lastAndroidHealthDataImportTime)
    }

    @Test
    fun theStoreAnswersUnpaidAndAPurchaseFails() {
        A.signup("bea")
        D.launch().use { scenario ->
            lateinit var products: ProductViewModel
            var purchased: Boolean? = null
            scenario.onActivity { products = ProductViewModel(it, it.supportFragmentManager) { _, _, success, _ -> purchased = success } }
            A.waitFor { products.error != null }
            assertEquals(IapConnector.BILLING_UNAVAILABLE.toString(), products.error?.message)

            scenario.onActivity { products.subscribeSelectedProduct(it, PricingSource.EVVORO_PRO_MAPS) }
            A.waitFor { purchased != null }
            assertEquals(false, purchased)
            assertFalse(PreferencesHelper.user!!.isPro)
        }
    }
}
