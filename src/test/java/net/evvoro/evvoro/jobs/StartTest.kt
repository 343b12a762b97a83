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
class StartTest {
    /** A new install starts on the welcome screen; "Start now" opens the intro stories. */
    @Test
    fun newInstallShowsWelcomeAndStartNowOpensTheIntroStories() {
        AppDriver.launch().use { s ->
            assertTrue(AppDriver.on(s) { it.currentFragment() } is WelcomeFragment)
            assertEquals(View.GONE, AppDriver.on(s) { it.binding.bottomNavigationViewHolder.visibility })
            AppDriver.click(s, "Start now")
            assertTrue(AppDriver.on(s) { it.currentFragment() } is IntroStoryCarouselFragment)
        }
    }

    /** A logged-in user whose onboarding is done gets the five tabs; the start renews an old session and fetches the unread count. */
    @Test
    fun loggedInUserGetsTheMainScreenAndTheSessionIsKeptUp() {
        AppDriver.signup("ann")
        PreferencesHelper.lastSessionRenewalTime = 0L
        AppDriver.launch().use { s ->
            AppDriver.waitFor { PreferencesHelper.lastSessionRenewalTime > 0 && PreferencesHelper.lastGetUnreadNotificationsTime > 0 }
            assertTrue(AppDriver.on(s) { it.mainFragment } != null)
            assertEquals(5, AppDriver.on(s) { it.binding.bottomNavigationView }.menu.size())
            assertEquals(View.VISIBLE, AppDriver.on(s) { it.binding.bottomNavigationViewHolder.visibility })
        }
    }

    /** switchTab selects the tab and pushes onto its stack; going back restores the bottom bar. */
    @Test
    fun switchTabPushesOntoTheTabAndBackRestoresTheBar() {
        AppDriver.signup("bob")
        PreferencesHelper.isWhatsNewShown = true
        AppDriver.launch().use { s ->
            EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_me, listOf(HikeStatisticsFragment.newInstance(1L))))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is HikeStatisticsFragment }
            assertEquals(R.id.menu_item_me, AppDriver.on(s) { it.binding.bottomNavigationView.selectedItemId })
            assertEquals(View.GONE, AppDriver.on(s) { it.binding.bottomNavigationView.visibility })
            AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            assertFalse(AppDriver.on(s) { it.currentFragment() } is HikeStatisticsFragment)
            assertEquals(View.VISIBLE, AppDriver.on(s) { it.binding.bottomNavigationView.visibility })
        }
    }

    /** Settings' Log out, with a hike not yet uploaded, asks upload or log out; log out ends the session and returns to the log-in screen. */
    @Test
    fun logOutEndsTheSessionAndShowsTheLogIn() {
        val user = MainScreen.login("cid")
        PreferencesHelper.isWhatsNewShown = true
        HikesAndWindows.hike("Ridge", 3)
        AppDriver.launch().use { s ->
            AppDriver.waitFor { PreferencesHelper.lastSessionRenewalTime > 0 && PreferencesHelper.lastGetUnreadNotificationsTime > 0 }
            logOutSheet(s, 1)
            AppDriver.tap(AppDriver.app.getString(R.string.general_log_out))
            AppDriver.tap(AppDriver.app.getString(R.string.general_ok))
            AppDriver.waitFor { PreferencesHelper.user == null }
            assertFalse(RequestManager.logined())
            assertTrue(AppDriver.on(s) { it.currentFragment() } is AccountFragment)
            assertEquals(user.encodedID, PreferencesHelper.lastUser?.encodedID)
        }
    }

    /** With two hikes not uploaded, Upload and OK (with a privacy for them) send both to the server; "Upload complete" offers to log out, which logs out. */
    @Test
    fun uploadBeforeLogOutSendsTheHikesThenLogsOut() {
        MainScreen.login("cia")
        PreferencesHelper.isWhatsNewShown = true
        HikesAndWindows.walked("Ridge")
        HikesAndWindows.walked("Lake")
        AppDriver.launch().use { s ->
            logOutSheet(s, 2)
            AppDriver.tap(AppDriver.app.getString(R.string.general_upload))
            AppDriver.tap(AppDriver.app.getString(R.string.general_ok))
            AppDriver.tap(AppDriver.app.getString(R.string.privacy_public))
            AppDriver.tap(AppDriver.app.getString(R.string.hike_privacy_editor_button_ok_and_upload))
            AppDriver.waitFor { AppDriver.app.getString(R.string.alert_view_message_upload_complete) in GpsSession.screen() }
            var online = emptyList<String>()
            RequestManager.router.getUnsyncedHikes(emptyList()).send(onSuccess = { _, _, h: List<Hike>? -> online = h.orEmpty().map { it.name } })
            AppDriver.waitFor { online.isNotEmpty() }
            assertEquals(setOf("Ridge", "Lake"), online.toSet())
            AppDriver.tap(AppDriver.app.getString(R.string.general_log_out))
            AppDriver.waitFor { PreferencesHelper.user == null }
        }
    }

    /** Settings' Log out, from the Me tab, opens the sheet that asks to upload the [hikes] not uploaded or log out. */
    private fun logOutSheet(s: ActivityScenario<MainActivity>, hikes: Int) {
        MainScreen.openSettings(s)
        MainScreen.tapRow(s, AppDriver.app.getString(R.string.general_log_out))
        AppDriver.waitFor { AppDriver.app.getString(R.string.logout_confirmation_view_text_activities_not_yet_uploaded, "$hikes") in GpsSession.screen() }
    }

    /** With nothing left to upload, Settings' Log out asks to confirm; confirming ends the session. */
    @Test
    fun logOutWithNothingToUploadAsksToConfirm() {
        MainScreen.login("cal")
        PreferencesHelper.isWhatsNewShown = true
        AppDriver.launch().use { s ->
            MainScreen.openSettings(s)
            MainScreen.tapRow(s, AppDriver.app.getString(R.string.general_log_out))
            GpsSession.waitFor { MainScreen.fragments(s).any { it is MaterialAlertDialogFragment } }
            AppDriver.tap(AppDriver.app.getString(R.string.general_log_out))
            AppDriver.waitFor { PreferencesHelper.user == null }
        }
    }

    /** The root follows the login and onboarding state: a logged-out known user gets "welcome back"; an unverified new user starts at e-mail verification. */
    @Test
    fun theRootFollowsLoginAndOnboardingState() {
        AppDriver.signup("dan", OnboardingStage.ONBOARDING)
        AppDriver.launch().use { s -> assertTrue(AppDriver.on(s) { it.currentFragment() } is EmailVerificationFragment) }
        RequestManager.logout(AppDriver.start())
        AppDriver.waitFor { PreferencesHelper.user == null }
        AppDriver.launch().use { s ->
            assertTrue(AppDriver.on(s) { it.currentFragment() } is AccountFragment)
            assertTrue(AppDriver.on(s) { it.getString(R.string.account_view_title_welcome_back) } in AppDriver.texts(s))
        }
    }
}
