/*
 * Checks the Pro flows under Robolectric: a /pricing link opening the paywall, a change to Pro
 * opening the Pro welcome, and a /pricing?review link opening the review editor. Links are
 * launched as ACTION_VIEW intents aimed at MainActivity. The paywall is a separate
 * PricingActivity, found among the activity starts that the shadow application recorded. Results
 * are read back from the server through RequestManager calls, whose callbacks fill a local
 * variable that the test waits on.
 */
package net.evvoro.evvoro.jobs

import android.content.Intent
import android.net.Uri
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProOnboardingRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProTest {
    /**
     * Lists a fragment and then, depth first, every fragment nested in its child managers, each
     * fragment ahead of its own children.
     */
    private fun fragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::fragments)

    /** A link to the app's site, opened from outside the app. */
    private fun link(path: String) = MainScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://trekkit.example$path")).setClass(AppDriver.app, MainActivity::class.java))

    /** A /pricing link opens the paywall, which lists the plans with their prices; buying one fails and leaves the user free. */
    @Test
    fun aPlanBoughtFromAPricingLinkStaysUnpaid() {
        AppDriver.signup("kim")
        PreferencesHelper.isWhatsNewShown = true
        link("/pricing").close()
        // Closing the main screen leaves its recorded starts on the shadow application. The
        // sequence takes them off one by one until one targets PricingActivity; a null ends the
        // sequence, and then first throws.
        val intent = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.first { it.component?.className == PricingActivity::class.java.name }
        ActivityScenario.launch<PricingActivity>(intent).use { s ->
            val context = AppDriver.app
            AppDriver.waitFor { context.getString(R.string.pricing_view_button_view_more_plans) in AppDriver.texts(s) }
            AppDriver.click(s, context.getString(R.string.pricing_view_button_view_more_plans))
            AppDriver.waitFor { GpsSession.screen().containsAll(listOf("Annual plan", "Monthly plan")) }
            // The plans show only after the view-more button. Both plan names must then be on
            // screen, and the $4.99 text must appear exactly twice.
            assertEquals(2, GpsSession.screen().count { it == "\$4.99" })
            AppDriver.click(s, "Monthly plan")
            AppDriver.click(s, context.getString(R.string.general_upgrade_now))
            AppDriver.idle()
            // After the upgrade tap and an idle, the local User.isPro must still be false. The
            // server's copy is then fetched and checked as well.
            assertFalse(User.isPro)
        }
        var user: User? = null
        // getUser answers through its callback, and the test waits until the callback has set
        // user.
        RequestManager.getUser(AppDriver.app, { user = it })
        AppDriver.waitFor { user != null }
        assertFalse(user!!.isPro)
    }

    /** When the user turns Pro after onboarding, the Pro welcome opens and leads on to the Pro map download. */
    @Test
    fun turningProOpensTheProWelcome() {
        val user = AppDriver.signup("lou")
        PreferencesHelper.isWhatsNewShown = true
        AppDriver.launch().use { s ->
            EventBus.getDefault().post(MessageEvent.MessageUserDidChange(user, user.copy(isPro = true)))
            val root = AppDriver.on(s) { it.supportFragmentManager.fragments.filterIsInstance<ProOnboardingRootFragment>().single() }
            AppDriver.click(s, ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.pro_onboarding_welcome_view_button_learn_more))
            // The map download screen may sit in the root's child fragments, so the search walks
            // all of them.
            AppDriver.waitFor { fragments(root).any { it is DownloadNearbyMapFragment } }
        }
    }

    /** A /pricing?review link for a user without a review opens the review editor; the review, checked for its parts, reaches the server and the editor ends on its thanks. */
    @Test
    fun aReviewLinkOpensTheEditorAndSavesTheReview() {
        AppDriver.signup("max")
        PreferencesHelper.isWhatsNewShown = true
        val app = AppDriver.app
        link("/pricing?review=1").use { s ->
            AppDriver.tap(app.getString(R.string.yes))
            AppDriver.tap(app.getString(R.string.general_done))
            // The yes tap and a first done tap, made with nothing typed, must bring up the
            // required-title message before the form is filled in.
            AppDriver.waitFor { app.getString(R.string.general_is_required, app.getString(R.string.pro_review_form_view_text_title)) in GpsSession.screen() }
            type(app.getString(R.string.pro_review_form_view_text_title), "Worth it")
            type(app.getString(R.string.pro_review_form_view_text_review), "Offline maps saved my trip.")
            AppDriver.tap(app.getString(ProFeature.EVVORO_PRO_MAPS.stringID))
            AppDriver.tap(app.getString(R.string.general_done))
            AppDriver.waitFor { app.getString(R.string.pro_review_ending_view_text_thanks_for_sharing) in GpsSession.screen() }
            var saved: ProReview? = null
            // The saved review is read back from the server. Its title must match what was typed,
            // and its rating must be 5.
            RequestManager.router.getProReview().send(success = { _, _, r -> saved = r })
            AppDriver.waitFor { saved != null }
            assertEquals("Worth it", saved!!.title)
            assertEquals(5, saved!!.rating)
            AppDriver.tap(app.getString(R.string.general_close))
            // Closing the thanks page must remove the editor sheet from the activity's fragments.
            AppDriver.waitFor { AppDriver.on(s) { it.supportFragmentManager.fragments.none { f -> f is ProReviewEditorBottomSheetDialog } } }
        }
    }

    /** Types [text] into the field under the label [label] in the top window. */
    private fun type(label: String, text: String) {
        // Takes the last shown window root, the top one. Starting from the first TextView whose
        // text equals the label, the first EditText at or after it in view order gets the text. If
        // no label matches, indexOfFirst gives -1 and drop throws.
        val views = AppDriver.views(HikesAndWindows.roots().last { it.isShown })
        (views.drop(views.indexOfFirst { (it as? TextView)?.text?.toString() == label }).first { it is EditText } as EditText).setText(text)
    }
}
