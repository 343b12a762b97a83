package net.evvoro.evvoro.jobs

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProOnboardingRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewEditorEditFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IProTest {
    private fun fragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::fragments)

    /** Job 51: the paywall opens in PricingActivity; with no store here the plans come back empty and a purchase stays unpaid. */
    @Test
    fun aPurchaseAttemptStaysUnpaid() {
        A.signup("kim")
        PreferencesHelper.isWhatsNewShown = true
        A.launch().use { s -> A.on(s) { it.startPricingActivity(PricingSource.LAUNCH) } }
        val intent = shadowOf(A.start()).nextStartedActivity
        assertEquals(PricingActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<PricingActivity>(intent).use { s ->
            var paid: Boolean? = null
            lateinit var model: ProductViewModel
            s.onActivity { model = ProductViewModel(it, it.supportFragmentManager, fetchOnCreate = true, onProductPurchased = { _, _, ok, _ -> paid = ok }) }
            A.waitFor { model.error != null }
            s.onActivity { model.subscribeSelectedProduct(it, PricingSource.LAUNCH) }
            A.waitFor { paid != null }
            assertFalse(paid!!)
        }
        var user: User? = null
        RequestManager.getUser(ApplicationProvider.getApplicationContext(), { user = it })
        A.waitFor { user != null }
        assertFalse(user!!.isPro)
    }

    /** Job 52: when the user turns Pro after onboarding, the Pro welcome opens and leads on to the Pro map download. */
    @Test
    fun turningProOpensTheProWelcome() {
        val user = A.signup("lou")
        PreferencesHelper.isWhatsNewShown = true
        A.launch().use { s ->
            EventBus.getDefault().post(MessageEvent.MessageUserDidChange(user, user.copy(isPro = true)))
            val root = A.on(s) { it.supportFragmentManager.fragments.filterIsInstance<ProOnboardingRootFragment>().single() }
            A.click(s, ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.pro_onboarding_welcome_view_button_learn_more))
            A.waitFor { fragments(root).any { it is DownloadNearbyMapFragment } }
        }
    }

    /** Job 53: a Pro review is checked for its required parts, then written to the server. */
    @Test
    fun aProReviewIsCheckedThenSaved() {
        A.signup("max")
        PreferencesHelper.isWhatsNewShown = true
        A.launch().use { s ->
            val sheet = A.on(s) { ProReviewEditorBottomSheetDialog(ProReview(rating = 5)).also { d -> d.show(it.supportFragmentManager, "review") } }
            A.on(s) { sheet.nextPage(ProReview(rating = 5)) }
            val edit = A.on(s) { fragments(sheet).filterIsInstance<ProReviewEditorEditFragment>().single() }
            val view = edit.requireView()
            A.on(s) { view.findViewById<View>(R.id.button_submit)!!.performClick() }
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.review_title_missing)!!.visibility)
            A.on(s) {
                view.findViewById<EditText>(R.id.edit_text_review_title)!!.setText("Worth it")
                view.findViewById<EditText>(R.id.edit_text_review_body)!!.setText("Offline maps saved my trip.")
                (view.findViewById<ChipGroup>(R.id.review_tags)!!.getChildAt(0) as Chip).isChecked = true
                view.findViewById<View>(R.id.button_submit)!!.performClick()
            }
            var saved: ProReview? = null
            var asking = false
            A.waitFor {
                if (!asking) { asking = true; RequestManager.router.getProReview().send(success = { _, _, r -> saved = r; asking = false }, failure = { _, _, _ -> asking = false }) }
                saved?.title == "Worth it"
            }
            assertEquals(5, saved!!.rating)
        }
    }
}
