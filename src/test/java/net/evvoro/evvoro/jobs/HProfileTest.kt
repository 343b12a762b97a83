package net.evvoro.evvoro.jobs

import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel
import android.net.ConnectivityManager
import android.content.Intent
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowsTabViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.AboutUsSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HProfileTest {
    /** Hal, signed in, with one follower (Gus) and the notification the server sent for it. */
    private fun followedHal(tag: String): User {
        val hal = D.login("hal$tag")
        D.login("gus$tag")
        var done = false
        RequestManager.postFollowings(hal.encodedID, { done = true })
        A.waitFor { done }
        var me: User? = null
        RequestManager.login("hal$tag@example.com", "secret-1", onSuccess = { me = it })
        A.waitFor { me != null }
        return me!!
    }

    /** Job 47: the Me tab shows the user's profile with the follows counts. */
    @Test
    fun profileShowsTheUsersCounts() {
        followedHal("p")
        D.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            D.waitText(s, "Followers")
            val texts = D.texts(s)
            assertEquals("1", texts[texts.indexOf("Followers") - 1])
            assertEquals("0", texts[texts.indexOf("Following") - 1])
        }
    }

    /** Job 48: the followers list shows who follows the user. */
    @Test
    fun followersListShowsTheFollower() {
        followedHal("f")
        D.launch().use { s ->
            s.onActivity { it.pushFragment(FollowsTabViewFragment.newInstance(FollowType.FOLLOWER)) }
            D.waitText(s, "gus")
        }
    }

    /** Job 49: a push without a link opens the inbox, which lists the server's notifications. */
    @Test
    fun notificationInboxListsTheServersNotifications() {
        followedHal("n")
        val app = net.evvoro.evvoro.start.AppHost.start()
        D.launch(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java).putExtra(IntentKey.URL.key, null as String?)).use { s ->
            D.waitText(s, "follows you")
        }
    }

    /** Job 50: Settings' About us lists the blog, social and legal links. */
    @Test
    fun aboutUsListsItsLinks() {
        D.login("ida")
        PreferencesHelper.isWhatsNewShown = true
        D.launch().use { s ->
            D.openSettings(s)
            D.tapRow(s, AppHost.start().getString(R.string.settings_view_item_title_about_us))
            A.waitFor { A.on(s) { it.currentFragment() } is AboutUsSettingFragment }
            D.waitText(s, "Instagram")
            assertTrue(D.texts(s).containsAll(listOf("Facebook", "Threads")))
        }
    }

    /** The inbox's model pages by offset until a page comes back empty, a refresh starts again, and a failed load is retried when the network comes back. */
    @Test
    fun inboxPagesRefreshesAndRetriesOnReconnect() {
        followedHal("m")
        val model = NotificationsViewModel(limit = 1, fetchOnCreate = false)
        repeat(2) { model.fetchNotifications(); A.waitFor { model.progressScenario == ProgressScenario.NONE } }
        assertEquals(1, model.notificationUsers.size)
        assertTrue(model.isEnd)
        model.refetchData()
        A.waitFor { model.progressScenario == ProgressScenario.NONE && model.notificationUsers.isNotEmpty() }
        assertFalse(model.isEnd)
        // Signed out the load fails; signed in again, it is made again once the network is back
        RequestManager.clearCookies()
        model.reset()
        model.fetchNotifications()
        A.waitFor { model.error != null }
        var me: User? = null
        RequestManager.login("halm@example.com", "secret-1", onSuccess = { me = it })
        A.waitFor { me != null }
        model.subscribe()
        val cm = AppHost.start().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!); it.onAvailable(cm.activeNetwork!!) }
        A.waitFor { model.notificationUsers.size == 1 }
        model.unsubscribe()
    }
}
