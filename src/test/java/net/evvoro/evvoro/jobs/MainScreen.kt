package net.evvoro.evvoro.jobs

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.test.core.app.ActivityScenario
import java.util.Locale
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.start.Screen
import org.robolectric.Shadows.shadowOf

/** Shared by the tests that run the app: a logged-in user and the app's main screen. */
object MainScreen {
    /** An online device and a signed-up user with a verified address, past onboarding. */
    fun login(name: String): User {
        AppHost.start()
        var user: User? = null
        RequestManager.signup(name, "$name@example.com", "secret-1", Locale.US, onSuccess = { user = it })
        AppDriver.waitFor { user != null }
        user = null
        RequestManager.getRouter().postEmailVerification(mapOf("code" to AppHost.server.verificationCode("$name@example.com")!!))
            .send(onSuccess = { _, _, u: User -> user = u; PreferencesHelper.user = u })
        AppDriver.waitFor { user != null }
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        return user!!
    }

    fun add(kind: String, json: String): JsonObject = AppHost.start().let { AppHost.server.add(kind, JsonParser.parseString(json).asJsonObject) }

    fun waitText(s: ActivityScenario<MainActivity>, text: String) =
        try { AppDriver.waitFor { texts(s).any { it.contains(text) } } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${texts(s)}") }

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

    /** The activity's fragments at any depth: a tab's pages and the sheets they show live in the main fragment's manager. */
    fun fragments(s: ActivityScenario<MainActivity>): List<Fragment> {
        fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return AppDriver.on(s) { all(it.supportFragmentManager) }
    }

    /** The Me tab, tapped in the bottom bar. */
    fun meTab(s: ActivityScenario<MainActivity>) {
        s.onActivity { it.findViewById<View>(R.id.menu_item_me)!!.performClick() }
        waitText(s, "Followers")
    }

    /** The Me tab's top bar buttons (clickable, with no text or description, outside the scrolled list); "…" is the last. */
    fun topBar(): List<SemanticsNode> = AppDriver.roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.filter { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text) == null &&
            n.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            generateSequence(n.parent) { it.parent }.none { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
    }

    /** Settings as the user opens it: the Me tab, the top bar's "…" and "Settings" in its menu. */
    fun openSettings(s: ActivityScenario<MainActivity>) {
        meTab(s)
        AppDriver.menu(AppDriver.app.getString(R.string.settings)) { topBar().last().config[SemanticsActions.OnClick].action!!() }
        AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is PreferenceFragmentCompat }
    }

    /** Taps the row titled [title] of the settings page on top, once the list has scrolled to it. */
    fun tapRow(s: ActivityScenario<MainActivity>, title: String) {
        fun find(g: PreferenceGroup): Preference? = (0 until g.preferenceCount).map(g::getPreference)
            .firstNotNullOfOrNull { p -> if (p.title == title) p else (p as? PreferenceGroup)?.let(::find) }
        AppDriver.on(s) { a -> (a.currentFragment() as PreferenceFragmentCompat).let { it.scrollToPreference(find(it.preferenceScreen) ?: throw AssertionError("no row $title")) } }
        var row: View? = null
        GpsSession.waitFor { row = AppDriver.on(s) { a -> AppDriver.views((a.currentFragment() as PreferenceFragmentCompat).listView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == title } }; row != null }
        AppDriver.on(s) { generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick() }
    }
}
