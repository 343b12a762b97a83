package net.evvoro.evvoro.jobs

import android.view.View
import androidx.test.core.app.ActivityScenario
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.fragment.HikeStatisticsFragment
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.IntroStoryCarouselFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.WelcomeFragment
import net.evvoro.evvoro.presentation.ui.fragment.profile.EmailVerificationFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner


@RunWith(RobolectricTestRunner::class)
class AStartTest {
    /** Jobs 1 and 2: a new install starts on the welcome screen; "Start now" opens the intro stories. */
    @Test
    fun newInstallShowsWelcomeAndStartNowOpensTheIntroStories() {
        A.launch().use { s ->
            assertTrue(A.on(s) { it.currentFragment() } is WelcomeFragment)
            assertEquals(View.GONE, A.on(s) { it.binding.bottomNavigationViewHolder.visibility })
            A.click(s, "Start now")
            assertTrue(A.on(s) { it.currentFragment() } is IntroStoryCarouselFragment)
        }
    }

    /** Job 1, issue 17: a logged-in user whose onboarding is done gets the five tabs; the start renews an old session and fetches the unread count. */
    @Test
    fun loggedInUserGetsTheMainScreenAndTheSessionIsKeptUp() {
        A.signup("ann")
        PreferencesHelper.lastSessionRenewalTime = 0L
        A.launch().use { s ->
            A.waitFor { PreferencesHelper.lastSessionRenewalTime > 0 && PreferencesHelper.lastGetUnreadNotificationsTime > 0 }
            assertTrue(A.on(s) { it.mainFragment } != null)
            val bar = A.on(s) { it.binding.bottomNavigationView }
            assertEquals(5, bar.menu.size())
            assertEquals(View.VISIBLE, A.on(s) { it.binding.bottomNavigationViewHolder.visibility })
        }
    }

    /** Issue 9: switchTab selects the tab and pushes onto its stack; going back restores the bottom bar. */
    @Test
    fun switchTabPushesOntoTheTabAndBackRestoresTheBar() {
        A.signup("bob")
        PreferencesHelper.isWhatsNewShown = true
        A.launch().use { s ->
            EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_me, listOf(HikeStatisticsFragment.newInstance(1L))))
            A.waitFor { A.on(s) { it.currentFragment() } is HikeStatisticsFragment }
            assertEquals(R.id.menu_item_me, A.on(s) { it.binding.bottomNavigationView.selectedItemId })
            assertEquals(View.GONE, A.on(s) { it.binding.bottomNavigationView.visibility })
            A.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            assertFalse(A.on(s) { it.currentFragment() } is HikeStatisticsFragment)
            assertEquals(View.VISIBLE, A.on(s) { it.binding.bottomNavigationView.visibility })
        }
    }

    /** Job 10: Settings' Log out, with a hike not yet uploaded, asks upload or log out; log out ends the session and returns to the log-in screen. */
    @Test
    fun logOutEndsTheSessionAndShowsTheLogIn() {
        val user = D.login("cid")
        PreferencesHelper.isWhatsNewShown = true
        C.hike("Ridge", 3)
        A.launch().use { s ->
            A.waitFor { PreferencesHelper.lastSessionRenewalTime > 0 && PreferencesHelper.lastGetUnreadNotificationsTime > 0 }
            logOutSheet(s, 1)
            A.tap(A.app.getString(R.string.general_log_out))
            A.tap(A.app.getString(R.string.general_ok))
            A.waitFor { PreferencesHelper.user == null }
            assertFalse(RequestManager.logined())
            assertTrue(A.on(s) { it.currentFragment() } is AccountFragment)
            assertEquals(user.encodedID, PreferencesHelper.lastUser?.encodedID)
        }
    }

    /** Job 10, issue 36: with two hikes not uploaded, Upload and OK (with a privacy for them) send both to the server; "Upload complete" offers to log out, which logs out. */
    @Test
    fun uploadBeforeLogOutSendsTheHikesThenLogsOut() {
        D.login("cia")
        PreferencesHelper.isWhatsNewShown = true
        C.walked("Ridge")
        C.walked("Lake")
        A.launch().use { s ->
            logOutSheet(s, 2)
            A.tap(A.app.getString(R.string.general_upload))
            A.tap(A.app.getString(R.string.general_ok))
            A.tap(A.app.getString(R.string.privacy_public))
            A.tap(A.app.getString(R.string.hike_privacy_editor_button_ok_and_upload))
            A.waitFor { A.app.getString(R.string.alert_view_message_upload_complete) in B.screen() }
            var online = emptyList<String>()
            RequestManager.router.getUnsyncedHikes(emptyList()).send(onSuccess = { _, _, h: List<Hike>? -> online = h.orEmpty().map { it.name } })
            A.waitFor { online.isNotEmpty() }
            assertEquals(setOf("Ridge", "Lake"), online.toSet())
            A.tap(A.app.getString(R.string.general_log_out))
            A.waitFor { PreferencesHelper.user == null }
        }
    }

    /** Settings' Log out, from the Me tab, opens the sheet that asks to upload the [hikes] not uploaded or log out. */
    private fun logOutSheet(s: ActivityScenario<MainActivity>, hikes: Int) {
        D.openSettings(s)
        D.tapRow(s, A.app.getString(R.string.general_log_out))
        A.waitFor { A.app.getString(R.string.logout_confirmation_view_text_activities_not_yet_uploaded, "$hikes") in B.screen() }
    }

    /** Job 10: with nothing left to upload, Settings' Log out asks to confirm; confirming ends the session. */
    @Test
    fun logOutWithNothingToUploadAsksToConfirm() {
        D.login("cal")
        PreferencesHelper.isWhatsNewShown = true
        A.launch().use { s ->
            D.openSettings(s)
            D.tapRow(s, A.app.getString(R.string.general_log_out))
            B.waitFor { D.fragments(s).any { it is MaterialAlertDialogFragment } }
            A.tap(A.app.getString(R.string.general_log_out))
            A.waitFor { PreferencesHelper.user == null }
        }
    }

    /** Issue 9: the root follows the login and onboarding state: a logged-out known user gets "welcome back"; an unverified new user starts at e-mail verification. */
    @Test
    fun theRootFollowsLoginAndOnboardingState() {
        A.signup("dan", OnboardingStage.ONBOARDING)
        A.launch().use { s -> assertTrue(A.on(s) { it.currentFragment() } is EmailVerificationFragment) }
        RequestManager.logout(A.start())
        A.waitFor { PreferencesHelper.user == null }
        A.launch().use { s ->
            assertTrue(A.on(s) { it.currentFragment() } is AccountFragment)
            assertTrue(A.on(s) { it.getString(R.string.account_view_title_welcome_back) } in A.texts(s))
        }
    }
}
