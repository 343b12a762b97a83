package net.evvoro.evvoro.jobs

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import android.Manifest
import android.view.KeyEvent
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.PrimaryNeed
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingFinishFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingPricingFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PrimaryNeedsFragment
import net.evvoro.evvoro.presentation.ui.fragment.profile.EmailVerificationFragment
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel
import net.evvoro.evvoro.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AOnboardingTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Job 3: a returning device opens the sign-up screen; signing up by e-mail starts onboarding at e-mail verification. */
    @Test
    fun signUpWithEmailStartsOnboarding() {
        A.start()
        PreferencesHelper.onboardingStage = OnboardingStage.PERMISSIONS
        A.launch().use { s ->
            A.click(s, "Continue with Email")
            A.type(s, 0, "dee@example.com")
            A.type(s, 1, "secret-1")
            A.type(s, 2, "secret-1")
            A.click(s, context.getString(R.string.general_sign_up))
            A.waitFor { A.on(s) { it.currentFragment() } is EmailVerificationFragment }
            assertTrue(RequestManager.logined())
            assertEquals("dee@example.com", PreferencesHelper.user?.email)
            assertEquals(OnboardingStage.ONBOARDING, PreferencesHelper.onboardingStage)
        }
    }

    /** Job 3: a wrong password is refused with the account-not-exist message and no session. */
    @Test
    fun aWrongPasswordIsRefused() {
        A.signup("eve", OnboardingStage.PERMISSIONS)
        RequestManager.logout(context)
        A.waitFor { PreferencesHelper.user == null }
        val model = AccountViewModel(false)
        model.signInWithEmail("eve@example.com", "wrong-1", context)
        A.waitFor { model.progressScenario == ProgressScenario.NONE }
        assertTrue(model.error!!.message!!.startsWith(context.getString(R.string.alert_view_message_account_not_exist)))
        assertEquals(false, RequestManager.logined())
    }

    /** Job 4: the mailed code verifies the address and activates the user; a wrong code is refused. */
    @Test
    fun emailVerificationActivatesTheUser() {
        A.signup("fay", OnboardingStage.ONBOARDING)
        PreferencesHelper.onboardingStep = OnboardingStep.EMAIL_VERIFICATION
        A.launch().use { s ->
            assertTrue(A.on(s) { it.currentFragment() } is EmailVerificationFragment)
            val code = AppHost.server.verificationCode("fay@example.com")!!
            A.type(s, 0, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
            A.click(s, context.getString(R.string.general_verify))
            A.waitFor { A.texts(s).contains(context.getString(R.string.email_verification_view_snackbar_invalid_verification_code)) }
            assertNotEquals(UserState.ACTIVATED, PreferencesHelper.user?.state)
            A.type(s, 0, code)
            A.click(s, context.getString(R.string.general_verify))
            A.waitFor { PreferencesHelper.user?.state == UserState.ACTIVATED }
        }
    }

    /** Job 5: the display name, the activity types and the primary needs are patched to the server in turn. */
    @Test
    fun profileSetUpPatchesTheUser() {
        A.signup("gus", OnboardingStage.ONBOARDING)
        PreferencesHelper.onboardingStep = OnboardingStep.DISPLAY_NAME
        A.launch().use { s ->
            A.type(s, 0, "Gus Hill")
            A.click(s, context.getString(R.string.general_continue))
            A.waitFor { A.on(s) { it.currentFragment() } is DownloadNearbyMapFragment }
            assertEquals("Gus Hill", PreferencesHelper.user?.displayName)
        }
        PreferencesHelper.onboardingStep = OnboardingStep.INTERESTED_ACTIVITY_TYPES
        A.launch().use { s ->
            A.click(s, context.getString(ActivityType.HIKING.stringID))
            A.click(s, context.getString(R.string.general_continue))
            A.waitFor { A.on(s) { it.currentFragment() } is PrimaryNeedsFragment }
            assertEquals(listOf(ActivityType.HIKING), PreferencesHelper.user?.interestedActivityTypes)
            A.click(s, context.getString(PrimaryNeed.OFFLINE_MAPS.getStringID()))
            A.click(s, context.getString(R.string.general_continue))
            A.waitFor { PreferencesHelper.user?.primaryNeeds == listOf(PrimaryNeed.OFFLINE_MAPS) }
        }
    }

    /** Job 6: the notification prompt asks the OS; once allowed, onboarding moves on to its finish screen. */
    @Test
    fun notificationPromptMovesOnWhenAllowed() {
        shadowOf(A.signup("hal", OnboardingStage.ONBOARDING).let { A.start() }).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferencesHelper.onboardingStep = OnboardingStep.NOTIFICATION_PERMISSION
        A.launch().use { s ->
            assertTrue(A.on(s) { it.currentFragment() } is PermissionFragment)
            A.click(s, context.getString(R.string.notification_permission_view_button_allow_notification))
            A.waitFor { A.on(s) { it.currentFragment() } is OnboardingFinishFragment }
        }
    }

    /** Job 8: after the primary needs the onboarding paywall shows the plan with its price; back on its "All features" page returns to its first page; skipping leads to the finish screen, which ends onboarding. */
    @Test
    @Config(qualifiers = "h1600dp") // the first page's list reaches its "All features" link
    fun paywallThenFinishLeadsToTheMainScreen() {
        shadowOf(A.signup("ida", OnboardingStage.ONBOARDING).let { A.start() }).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferencesHelper.onboardingStep = OnboardingStep.PRIMARY_NEEDS
        A.launch().use { s ->
            A.click(s, context.getString(PrimaryNeed.OFFLINE_MAPS.getStringID()))
            A.click(s, context.getString(R.string.general_continue))
            A.waitFor { A.on(s) { it.currentFragment() } is OnboardingPricingFragment }
            A.waitFor { A.texts(s).any { it.startsWith("\$4.99") } }
            val table = context.getString(R.string.pro_features_table_view_text_features)
            A.tap(context.getString(R.string.onboardin_pricing_view_navigation_title_all_features))
            C.waitFor { table in A.texts(s) }
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { k -> A.on(s) { it.dispatchKeyEvent(KeyEvent(k, KeyEvent.KEYCODE_BACK)) } }
            C.waitFor { table !in A.texts(s) }
            assertTrue(A.on(s) { it.currentFragment() } is OnboardingPricingFragment)
            A.click(s, context.getString(R.string.onboarding_pricing_view_button_think_twice))
            A.waitFor { A.on(s) { it.currentFragment() } is OnboardingFinishFragment }
            A.click(s, context.getString(R.string.onboarding_finish_view_button_start))
            A.waitFor { A.on(s) { it.mainFragment } != null }
            B.waitFor { context.getString(R.string.loading_view_title_processing) !in A.texts(s) } // the main screen's loading view goes once it is up
            assertEquals(OnboardingStage.FINISH, PreferencesHelper.onboardingStage)
        }
    }

    /** Job 9: What's New is shown once; the next launch auto-presents the first-adventure checklist. */
    @Test
    fun launchPromptsShowWhatsNewOnceThenTheChecklist() {
        A.signup("joy")
        A.launch().use { assertTrue(PreferencesHelper.isWhatsNewShown) }
        PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent = true
        A.launch().use { s -> assertTrue(A.texts(s).any { "first adventure" in it }) }
    }

    /** Job 7: with location allowed the screen locates the country; when no fix comes in time the user can go on. */
    @Test
    fun downloadMapAroundMeTimesOutAndGoesOn() {
        shadowOf(A.signup("ned", OnboardingStage.ONBOARDING).let { A.start() }).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PreferencesHelper.onboardingStep = OnboardingStep.DOWNLOAD_MAP
        A.launch().use { s ->
            A.waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); context.getString(R.string.onboarding_download_map_view_image_description_preparing_your_map) in A.texts(s) }
            A.click(s, context.getString(R.string.onboarding_download_map_view_button_title_continue_next_step))
            A.waitFor { A.on(s) { it.currentFragment() } is PermissionFragment }
        }
    }
}
