package net.evvoro.evvoro.jobs

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import java.util.Locale
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.start.MainThreadEffects
import net.evvoro.evvoro.start.Screen
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Shared by the tests that run the app: the app's start, a user signed up on the local server, taps on Compose texts (in any window, popup menus too). */
object AppDriver {
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A compose rule (its finders, clock and frames) whose app effects run on the main thread, as on a device. */
    @OptIn(ExperimentalTestApi::class)
    fun composeRule() = createEmptyComposeRule(MainThreadEffects())

    fun start(): Application = AppHost.start()

    fun signup(name: String, stage: OnboardingStage = OnboardingStage.FINISH): User {
        start()
        var user: User? = null
        RequestManager.signup(name, "$name@example.com", "secret-1", Locale.US, onSuccess = { user = it }, onFailure = { c, e -> error("$c $e") })
        waitFor { user != null }
        PreferencesHelper.onboardingStage = stage
        return user!!
    }

    fun launch(): ActivityScenario<MainActivity> {
        val app = start()
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idle()
        return scenario
    }

    fun <T, X : FragmentActivity> on(scenario: ActivityScenario<X>, block: (X) -> T): T {
        var out: T? = null
        scenario.onActivity { out = block(it) }
        idle()
        @Suppress("UNCHECKED_CAST") return out as T
    }

    fun <X : FragmentActivity> texts(scenario: ActivityScenario<X>) = on(scenario) { Screen.texts(it.window.decorView) }

    private fun nodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun node(root: View, text: String) = nodes(root).last { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && n.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** Taps the clickable Compose element that shows [text] in any window of the activity. */
    fun <X : FragmentActivity> click(scenario: ActivityScenario<X>, text: String) = on(scenario) { a ->
        val roots = listOf(a.window.decorView) + a.supportFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        roots.firstNotNullOf { r -> runCatching { node(r, text) }.getOrNull() }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types into the [index]th editable Compose field. */
    fun type(scenario: ActivityScenario<MainActivity>, index: Int, value: String) = on(scenario) { a ->
        nodes(a.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    }

    /** [v] and every view under it. */
    fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown Compose roots of every window: the activity, dialogs, sheets, popups. */
    fun roots(): List<ViewRootForTest> = HikesAndWindows.roots().flatMap(::views).filter { it.isShown }.filterIsInstance<ViewRootForTest>()

    /**
     * The tap on what shows [label] (a text or an icon's description), top window first: a clickable Compose element, or a
     * view lying in the window (scrolled to, as the user scrolls) and its clickable self or parent; waits for it.
     */
    private fun labelled(label: String): () -> Unit {
        fun node(w: View) = views(w).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }?.let { n -> { n.config[SemanticsActions.OnClick].action!!(); Unit } }
        fun view(w: View) = views(w).lastOrNull { v ->
            v.isShown && ((v as? TextView)?.text?.toString() == label || v.contentDescription?.toString() == label) &&
                (v.getGlobalVisibleRect(Rect()) || v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true) && v.getGlobalVisibleRect(Rect()))
        }?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }?.let { v -> { v.performClick(); Unit } }
        fun find() = HikesAndWindows.roots().asReversed().firstNotNullOfOrNull { w -> node(w) ?: view(w) }
        try { waitFor { find() != null } } catch (e: IllegalStateException) { throw AssertionError("nothing to tap labelled '$label' in ${GpsSession.screen()}") }
        return find()!!
    }

    /** Taps what shows [label] (a text or an icon's description) in any window. */
    fun tap(label: String) {
        press(label)
        idle()
    }

    /** Taps what shows [label] and lets nothing run yet. */
    fun press(label: String) = labelled(label)()

    /** Opens a popup menu by [open] and taps its [item]. An open popup asks for a frame on every frame, so meanwhile frames come only as the clock moves. */
    fun menu(item: String, open: () -> Unit) {
        ShadowChoreographer.setPaused(true)
        try {
            open()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            labelled(item)()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the frame asked for while paused
    }
}
