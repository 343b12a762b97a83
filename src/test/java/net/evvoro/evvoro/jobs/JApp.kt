package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.start.AppHost
import org.robolectric.shadows.ShadowLooper

/** Group J's way in: a user signed up on the local server and past onboarding, then MainActivity as the user opens it. */
internal object JApp {
    val context: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until [done]; server answers arrive on it. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    fun signIn(name: String): User {
        AppHost.start()
        var user: User? = null
        RequestManager.signup(name, "$name@example.com", "secret-1", Locale.US, onSuccess = { user = it })
        idleUntil { user != null }
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        return user!!
    }

    fun launcher(): Intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    fun launch(intent: Intent = launcher()): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(intent).also { ShadowLooper.idleMainLooper() }
}
