package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Shared by the group C/K job tests: saved hikes of the logged-in user, the app started by an intent. */
object C {
    /** A finished hike of [km] kilometres climbing [climb] metres, saved in Room as the app saves one. */
    fun hike(name: String, km: Int, climb: Int = 100): Hike = runBlocking(Dispatchers.IO) {
        HikeRepository.getInstance().upsertWholeHike(Hike(name = name, distanceInMeter = km * 1000L, elevationGain = climb,
            durationInMilliSec = km * 900_000L, start = Date(1_700_000_000_000)), true).getOrThrow()
    }

    /** Waits (the looper's clock runs on, so posted and delayed work runs) until [done]. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /** MainActivity started by [intent], as a widget, shortcut or file manager starts it. */
    fun launch(intent: Intent): ActivityScenario<MainActivity> {
        val app = A.start()
        return ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).also { ShadowLooper.idleMainLooper() }
    }
}

@RunWith(RobolectricTestRunner::class)
class CActivitiesTest {

    /** Job 25: without a stored user the shortcut backs nothing up. */
    @Test
    fun backUpNeedsAUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        C.launch(Intent(IntentAction.BACK_UP.action)).use { s ->
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertTrue(A.on(s) { it.currentFragment() } !is SettingFragment)
            assertTrue(!File(app.getExternalFilesDirs(null).first(), "Evvoro").exists())
        }
    }
}
