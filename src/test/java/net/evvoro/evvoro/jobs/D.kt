package net.evvoro.evvoro.jobs

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import java.util.Locale
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.start.Screen
import org.robolectric.Shadows.shadowOf

/** Shared by the group D/H job tests: a logged-in user and the app's main screen. */
object D {
    /** An online device and a signed-up user with a verified address, past onboarding. */
    fun login(name: String): User {
        AppHost.start()
        var user: User? = null
        RequestManager.signup(name, "$name@example.com", "secret-1", Locale.US, onSuccess = { user = it })
        A.waitFor { user != null }
        user = null
        RequestManager.getRouter().postEmailVerification(mapOf("code" to AppHost.server.verificationCode("$name@example.com")!!))
            .send(onSuccess = { _, _, u: User -> user = u; PreferencesHelper.user = u })
        A.waitFor { user != null }
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        return user!!
    }

    fun add(kind: String, json: String): JsonObject = AppHost.start().let { AppHost.server.add(kind, JsonParser.parseString(json).asJsonObject) }

    fun waitText(s: ActivityScenario<MainActivity>, text: String) =
        try { A.waitFor { texts(s).any { it.contains(text) } } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${texts(s)}") }

    fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        val app = AppHost.start()
        val scenario = ActivityScenario.launch<MainActivity>(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idle()
        return scenario
    }

    fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var out = emptyList<String>()
        scenario.onActivity { a ->
            out = Screen.texts(a.window.decorView) + a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .flatMap { f -> f.dialog?.window?.decorView?.let(Screen::texts).orEmpty() }
        }
        return out
    }
}
