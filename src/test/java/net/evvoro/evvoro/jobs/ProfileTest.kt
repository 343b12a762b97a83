package net.evvoro.evvoro.jobs

import org.junit.Assert.assertFalse
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.os.Looper
import java.time.Duration
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import org.robolectric.shadows.ShadowChoreographer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import net.evvoro.evvoro.presentation.ui.fragment.NavigationMenuFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import org.robolectric.Shadows.shadowOf
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel
import android.net.ConnectivityManager
import android.content.Intent
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.setting.AboutUsSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /** Hal, signed in, with one follower (Gus) and the notification the server sent for it; following Ivy if [followsIvy]; What's New seen. */
    private fun followedHal(tag: String, followsIvy: Boolean = false): User {
        val hal = MainScreen.login("hal$tag")
        val ivy = if (followsIvy) MainScreen.login("ivy$tag") else null
        MainScreen.login("gus$tag")
        var done = false
        RequestManager.postFollowings(hal.encodedID, { done = true })
        AppDriver.waitFor { done }
        var me: User? = null
        RequestManager.login("hal$tag@example.com", "secret-1", onSuccess = { me = it })
        AppDriver.waitFor { me != null }
        ivy?.let { done = false; RequestManager.postFollowings(it.encodedID, { done = true }); AppDriver.waitFor { done } }
        PreferencesHelper.isWhatsNewShown = true // What's New, over the screen, would take the first back press
        return me!!
    }

    private fun back(s: ActivityScenario<MainActivity>) = AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }

    /** The profile's top bar: its icon buttons (no label, outside the scrolling list), in order; messages first, "…" last. */
    private fun tap(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!(); AppDriver.idle() }

    /** Waits until a fragment of [type] shows, anywhere in the activity; returns it. */
    private fun <T : Fragment> shown(s: ActivityScenario<MainActivity>, type: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val found = { AppDriver.on(s) { a -> all(a.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isVisible } } }
        AppDriver.waitFor { found() != null }
        return found()!!
    }

    /** The Me tab shows the user's counts under a top bar at the top, whose buttons open the inbox, the help sheet and the settings. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's width: at Robolectric's 320dp the bar's last button, "…", gets none
    fun profileShowsTheUsersCountsAndItsTopBar() {
        followedHal("p")
        MainScreen.launch().use { s ->
            MainScreen.meTab(s)
            val texts = MainScreen.texts(s)
            assertEquals("1", texts[texts.indexOf("Followers") - 1])
            assertEquals("0", texts[texts.indexOf("Followings") - 1])
            val messages = MainScreen.topBar().first()
            assertTrue("top bar at ${messages.boundsInWindow}", messages.boundsInWindow.bottom < AppDriver.on(s) { it.window.decorView.height } / 4)
            tap(messages)
            MainScreen.waitText(s, "follows you")
            back(s)
            tap(MainScreen.topBar()[1])
            val help = shown(s, NavigationMenuFragment::class.java)
            AppDriver.waitFor { GpsSession.screen().contains("Need help") }
            AppDriver.on(s) { help.dialog!!.onBackPressed() }
            MainScreen.openSettings(s)
            shown(s, SettingFragment::class.java)
        }
    }

    /**
     * The follows counts open the lists of who follows the user and whom the user follows; its Follow item finds people:
     * a search without a match says so, and its button shows the followings recommendation (Gus, followed by no one here).
     */
    @Test
    fun followsCountsOpenTheFollowersAndFollowings() {
        followedHal("f", followsIvy = true)
        MainScreen.launch().use { s ->
            MainScreen.meTab(s)
            AppDriver.click(s, "Followers")
            MainScreen.waitText(s, "gusf")
            back(s)
            MainScreen.waitText(s, "Followings")
            AppDriver.click(s, "Followings")
            MainScreen.waitText(s, "ivyf")
            AppDriver.tap("Follow")
            MainScreen.waitText(s, "Follow users")
            val bar = AppDriver.on(s) { a -> AppDriver.views(a.window.decorView).filterIsInstance<SearchView>().single { it.isShown } }
            AppDriver.on(s) { bar.isIconified = false; bar.setQuery("nobody", false) }
            // The search waits out its typing delay on the clock, and the list composes as frames come
            HikesAndWindows.waitFor { "Sorry no matched results for your search nobody" in MainScreen.texts(s) }
            assertFalse(MainScreen.texts(s).contains("For you"))
            AppDriver.tap("Show followings recommendation")
            HikesAndWindows.waitFor { "For you" in MainScreen.texts(s) }
            assertTrue(MainScreen.texts(s).contains("gusf"))
        }
    }

    /** The type menu of My activities groups the types that share an exercise code (hiking with backpacking) after "All activities". */
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // the profile's whole list, "See my activities" with it
    fun activityTypeMenuGroupsTheTypes() {
        MainScreen.login("hgt")
        PreferencesHelper.isWhatsNewShown = true
        // Listed by count: hiking, walking, backpacking
        listOf("hiking", "hiking", "hiking", "walking", "walking", "backpacking").forEach { type ->
            runBlocking(Dispatchers.IO) { HikeRepository.getInstance().upsertWholeHike(Hike(name = "A $type", activityType = type), true).getOrThrow() }
        }
        MainScreen.launch().use { s ->
            MainScreen.meTab(s)
            AppDriver.click(s, "See my activities")
            HikesAndWindows.waitFor { "All activities" in MainScreen.texts(s) }
            ShadowChoreographer.setPaused(true) // an open menu asks for a frame on every frame
            try {
                AppDriver.press("All activities")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                val items = AppDriver.roots().last().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                    .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                assertEquals(listOf("All activities", "Activity type hiking", "Activity type backpacking", "Activity type walking"), items)
                AppDriver.press("All activities")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    /** A push without a link opens the inbox, which lists the server's notifications. */
    @Test
    fun notificationInboxListsTheServersNotifications() {
        followedHal("n")
        val app = net.evvoro.evvoro.start.AppHost.start()
        MainScreen.launch(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java).putExtra(IntentKey.URL.key, null as String?)).use { s ->
            MainScreen.waitText(s, "follows you")
        }
    }

    /** Settings' About us lists the blog, social and legal links. */
    @Test
    fun aboutUsListsItsLinks() {
        MainScreen.login("ida")
        PreferencesHelper.isWhatsNewShown = true
        MainScreen.launch().use { s ->
            MainScreen.openSettings(s)
            MainScreen.tapRow(s, AppDriver.app.getString(R.string.settings_view_item_title_about_us))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is AboutUsSettingFragment }
            MainScreen.waitText(s, "Instagram")
            assertTrue(MainScreen.texts(s).containsAll(listOf("Facebook", "Threads")))
        }
    }

    /** The inbox's model pages by offset until a page comes back empty, a refresh starts again, and a failed load is retried when the network comes back. */
    @Test
    fun inboxPagesRefreshesAndRetriesOnReconnect() {
        followedHal("m")
        val model = NotificationsViewModel(limit = 1, fetchOnCreate = false)
        repeat(2) { model.fetchNotifications(); AppDriver.waitFor { model.progressScenario == ProgressScenario.NONE } }
        assertEquals(1, model.notificationUsers.size)
        assertTrue(model.isEnd)
        model.refetchData()
        AppDriver.waitFor { model.progressScenario == ProgressScenario.NONE && model.notificationUsers.isNotEmpty() }
        assertFalse(model.isEnd)
        // Signed out the load fails; signed in again, it is made again once the network is back
        RequestManager.clearCookies()
        model.reset()
        model.fetchNotifications()
        AppDriver.waitFor { model.error != null }
        var me: User? = null
        RequestManager.login("halm@example.com", "secret-1", onSuccess = { me = it })
        AppDriver.waitFor { me != null }
        model.subscribe()
        val cm = AppDriver.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!); it.onAvailable(cm.activeNetwork!!) }
        AppDriver.waitFor { model.notificationUsers.size == 1 }
        model.unsubscribe()
    }

    /** An avatar upload that the server refuses ends: the loading state, which hides the profile's counts, is cleared. */
    @Test
    fun refusedAvatarUploadEndsTheLoading() {
        MainScreen.login("hua")
        val model = UserViewModel()
        AppHost.server.stop()
        val upload = CoroutineScope(Dispatchers.IO).launch { model.uploadImage(StorageSubDir.AVATAR, File.createTempFile("avatar", ".jpg")) }
        GpsSession.waitFor(20) { upload.isCompleted } // the clock runs through the retries
        assertEquals(ProgressScenario.NONE, model.progressScenario)
    }
}
