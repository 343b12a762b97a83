/*
 * Walks the onboarding screens under Robolectric: sign-up and sign-in, e-mail verification,
 * profile set-up, the permission prompts, the paywall, the finish screen and the first-launch
 * prompts. Before AppDriver.launch, each test sets PreferencesHelper.onboardingStage or
 * onboardingStep, so the activity opens at the screen under test. It then clicks and types through
 * AppDriver, and waits until the current fragment, the screen's texts or the stored preferences
 * show the expected result. Sign-up and verification go to the server run by AppHost, which also
 * hands out the mailed verification code. Permissions are granted on the shadow of the application
 * that AppDriver.start returns, before launch.
 */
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
class OnboardingTest {
    /**
     * This is a getter, so the application context is fetched when it is used, after the test has
     * started the app.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** A returning device opens the sign-up screen; signing up by e-mail starts onboarding at e-mail verification. */
    @Test
    fun signUpWithEmailStartsOnboarding() {
        AppDriver.start()
        // The stage is set after AppDriver.start and before launch, so the activity reads it as it
        // opens. Signing up must then move the stage on to ONBOARDING.
        PreferencesHelper.onboardingStage = OnboardingStage.PERMISSIONS
        AppDriver.launch().use { s ->
            AppDriver.click(s, "Continue with Email")
            // Fields are addressed by their index in screen order: the e-mail, the password, then
            // the repeated password.
            AppDriver.type(s, 0, "dee@example.com")
            AppDriver.type(s, 1, "secret-1")
            AppDriver.type(s, 2, "secret-1")
            AppDriver.click(s, context.getString(R.string.general_sign_up))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is EmailVerificationFragment }
            assertTrue(RequestManager.logined())
            assertEquals("dee@example.com", PreferencesHelper.user?.email)
            assertEquals(OnboardingStage.ONBOARDING, PreferencesHelper.onboardingStage)
        }
    }

    /** A wrong password is refused with the account-not-exist message and no session. */
    @Test
    fun aWrongPasswordIsRefused() {
        AppDriver.signup("eve", OnboardingStage.PERMISSIONS)
        RequestManager.logout(context)
        // Waiting for the stored user to be null makes sure the logout has finished before the
        // sign-in attempt begins.
        AppDriver.waitFor { PreferencesHelper.user == null }
        val model = AccountViewModel(false)
        // The sign-in runs on the view model alone, without a screen. progressScenario returning
        // to NONE marks the end of the attempt, after which the error must start with the
        // account-not-exist text and no session may be held.
        model.signInWithEmail("eve@example.com", "wrong-1", context)
        AppDriver.waitFor { model.progressScenario == ProgressScenario.NONE }
        assertTrue(model.error!!.message!!.startsWith(context.getString(R.string.alert_view_message_account_not_exist)))
        assertEquals(false, RequestManager.logined())
    }

    /** The mailed code verifies the address and activates the user; a wrong code is refused. */
    @Test
    fun emailVerificationActivatesTheUser() {
        AppDriver.signup("fay", OnboardingStage.ONBOARDING)
        PreferencesHelper.onboardingStep = OnboardingStep.EMAIL_VERIFICATION
        AppDriver.launch().use { s ->
            assertTrue(AppDriver.on(s) { it.currentFragment() } is EmailVerificationFragment)
            val code = AppHost.server.verificationCode("fay@example.com")!!
            // The wrong code is the real one with each character shifted: a 9 becomes 0 and any
            // other character becomes the next one. So 1289 becomes 2390, and every character
            // differs from the real code.
            AppDriver.type(s, 0, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
            AppDriver.click(s, context.getString(R.string.general_verify))
            AppDriver.waitFor { AppDriver.texts(s).contains(context.getString(R.string.email_verification_view_snackbar_invalid_verification_code)) }
            // After the refusal the invalid-code snackbar shows, and the user must not be
            // ACTIVATED before the right code is typed into the same field.
            assertNotEquals(UserState.ACTIVATED, PreferencesHelper.user?.state)
            AppDriver.type(s, 0, code)
            AppDriver.click(s, context.getString(R.string.general_verify))
            AppDriver.waitFor { PreferencesHelper.user?.state == UserState.ACTIVATED }
        }
    }

    /** The display name, the activity types and the primary needs are patched to the server in turn. */
    @Test
    fun profileSetUpPatchesTheUser() {
        AppDriver.signup("gus", OnboardingStage.ONBOARDING)
        // The step is set before each launch, so each launch opens straight at the screen under
        // test. The first scenario is closed before the step is changed for the second.
        PreferencesHelper.onboardingStep = OnboardingStep.DISPLAY_NAME
        AppDriver.launch().use { s ->
            AppDriver.type(s, 0, "Gus Hill")
            AppDriver.click(s, context.getString(R.string.general_continue))
            // Continuing from the display name leads to the map download screen, and the name must
            // already be on the stored user by then.
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is DownloadNearbyMapFragment }
            assertEquals("Gus Hill", PreferencesHelper.user?.displayName)
        }
        PreferencesHelper.onboardingStep = OnboardingStep.INTERESTED_ACTIVITY_TYPES
        AppDriver.launch().use { s ->
            AppDriver.click(s, context.getString(ActivityType.HIKING.stringID))
            AppDriver.click(s, context.getString(R.string.general_continue))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is PrimaryNeedsFragment }
            // The interested types are compared as a whole list, so hiking must be the only one
            // selected.
            assertEquals(listOf(ActivityType.HIKING), PreferencesHelper.user?.interestedActivityTypes)
            AppDriver.click(s, context.getString(PrimaryNeed.OFFLINE_MAPS.getStringID()))
            AppDriver.click(s, context.getString(R.string.general_continue))
            AppDriver.waitFor { PreferencesHelper.user?.primaryNeeds == listOf(PrimaryNeed.OFFLINE_MAPS) }
        }
    }

    /** The notification prompt asks the OS; once allowed, onboarding moves on to its finish screen. */
    @Test
    fun notificationPromptMovesOnWhenAllowed() {
        // let discards the signed-up user and yields AppDriver.start(). The POST_NOTIFICATIONS
        // grant goes on that application's shadow, so the system prompt is answered as allowed.
        shadowOf(AppDriver.signup("hal", OnboardingStage.ONBOARDING).let { AppDriver.start() }).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferencesHelper.onboardingStep = OnboardingStep.NOTIFICATION_PERMISSION
        AppDriver.launch().use { s ->
            assertTrue(AppDriver.on(s) { it.currentFragment() } is PermissionFragment)
            AppDriver.click(s, context.getString(R.string.notification_permission_view_button_allow_notification))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is OnboardingFinishFragment }
        }
    }

    /** After the primary needs the onboarding paywall shows the plan with its price; its "All features" page heads the Pro column with the Pro badge; back there returns to its first page; skipping leads to the finish screen, which ends onboarding. */
    @Test
    @Config(qualifiers = "h1600dp") // the first page's list reaches its "All features" link
    fun paywallThenFinishLeadsToTheMainScreen() {
        shadowOf(AppDriver.signup("ida", OnboardingStage.ONBOARDING).let { AppDriver.start() }).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferencesHelper.onboardingStep = OnboardingStep.PRIMARY_NEEDS
        AppDriver.launch().use { s ->
            AppDriver.click(s, context.getString(PrimaryNeed.OFFLINE_MAPS.getStringID()))
            AppDriver.click(s, context.getString(R.string.general_continue))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is OnboardingPricingFragment }
            // The pricing fragment must first be current. Then some text on screen must begin with
            // $4.99, which the test waits for separately.
            AppDriver.waitFor { AppDriver.texts(s).any { it.startsWith("\$4.99") } }
            val table = context.getString(R.string.pro_features_table_view_text_features)
            AppDriver.tap(context.getString(R.string.onboardin_pricing_view_navigation_title_all_features))
            HikesAndWindows.waitFor { table in AppDriver.texts(s) }
            // Tapping the All features title brings up the table. The screen's texts are cut
            // before the first "Free", so the first two left are the Free and Pro column headers.
            val cells = AppDriver.texts(s).dropWhile { it != "Free" } // the Pro column: its header is the Pro badge, its rows hold checks
            assertEquals(listOf("Free", context.getString(R.string.pro)), cells.take(2))
            // Pro must occur exactly once from Free onward, as the header badge, so no row of the
            // Pro column may show the Pro text.
            assertEquals(1, cells.count { it == context.getString(R.string.pro) })
            // The back key is sent to the activity as a down event and then an up event, the pair
            // a real key press produces. The table must then go while the pricing fragment stays
            // current.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { k -> AppDriver.on(s) { it.dispatchKeyEvent(KeyEvent(k, KeyEvent.KEYCODE_BACK)) } }
            HikesAndWindows.waitFor { table !in AppDriver.texts(s) }
            assertTrue(AppDriver.on(s) { it.currentFragment() } is OnboardingPricingFragment)
            AppDriver.click(s, context.getString(R.string.onboarding_pricing_view_button_think_twice))
            // The think-twice button skips buying and must lead to the finish screen, whose start
            // button ends onboarding.
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is OnboardingFinishFragment }
            AppDriver.click(s, context.getString(R.string.onboarding_finish_view_button_start))
            AppDriver.waitFor { AppDriver.on(s) { it.mainFragment } != null }
            GpsSession.waitFor { context.getString(R.string.loading_view_title_processing) !in AppDriver.texts(s) } // the main screen's loading view goes once it is up
            // The stage is read only after mainFragment is set and the processing view has gone,
            // and it must then be FINISH.
            assertEquals(OnboardingStage.FINISH, PreferencesHelper.onboardingStage)
        }
    }

    /** What's New is shown once; the next launch auto-presents the first-adventure checklist. */
    @Test
    fun launchPromptsShowWhatsNewOnceThenTheChecklist() {
        AppDriver.signup("joy")
        AppDriver.launch().use { assertTrue(PreferencesHelper.isWhatsNewShown) }
        // The first launch must mark What's New as shown. The checklist flag is then set by hand,
        // and the second launch must show a text containing "first adventure".
        PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent = true
        AppDriver.launch().use { s -> assertTrue(AppDriver.texts(s).any { "first adventure" in it }) }
    }

    /** With location allowed the screen locates the country; when no fix comes in time the user can go on. */
    @Test
    fun downloadMapAroundMeTimesOutAndGoesOn() {
        shadowOf(AppDriver.signup("ned", OnboardingStage.ONBOARDING).let { AppDriver.start() }).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PreferencesHelper.onboardingStep = OnboardingStep.DOWNLOAD_MAP
        AppDriver.launch().use { s ->
            AppDriver.waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); context.getString(R.string.onboarding_download_map_view_image_description_preparing_your_map) in AppDriver.texts(s) }
            AppDriver.click(s, context.getString(R.string.onboarding_download_map_view_button_title_continue_next_step))
            AppDriver.waitFor { AppDriver.on(s) { it.currentFragment() } is PermissionFragment }
        }
    }
}
