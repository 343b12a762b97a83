package net.evvoro.evvoro.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.fragment.OnlineActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.PlannedRoutesFragment
import net.evvoro.evvoro.presentation.ui.fragment.TrailsFragment
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import net.evvoro.evvoro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Shared by the group D/H job tests: a logged-in user and the app's main screen. */
object D {
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** An online device and a signed-up user with a verified address, past onboarding. */
    fun login(name: String): User {
        AppHost.start()
        var user: User? = null
        RequestManager.signup(name, "$name@example.com", "secret-1", Locale.US, onSuccess = { user = it })
        waitFor { user != null }
        user = null
        RequestManager.getRouter().postEmailVerification(mapOf("code" to AppHost.server.verificationCode("$name@example.com")!!))
            .send(onSuccess = { _, _, u: User -> user = u; PreferencesHelper.user = u })
        waitFor { user != null }
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        return user!!
    }

    fun add(kind: String, json: String): JsonObject = AppHost.server.add(kind, JsonParser.parseString(json).asJsonObject)

    fun waitText(s: ActivityScenario<MainActivity>, text: String) =
        try { waitFor { texts(s).any { it.contains(text) } } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${texts(s)}") }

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
