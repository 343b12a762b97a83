/*
 * Ends the Pro onboarding flow. The finish view's onFinish passes an optional ProOnboardingTask to
 * finish, which marks the onboarding stage FINISH in PreferencesHelper and then leaves the flow in
 * one of two ways. If a DialogFragment hosts this page, that dialog is dismissed. Otherwise an
 * EventBus message asks for the root fragment to be replaced for the PRO_ONBOARDING launch type.
 */
package net.evvoro.evvoro.presentation.ui.fragment.proonboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.ProOnboardingTask
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingFinishView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

open class ProOnboardingFinishFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ProOnboardingFinishView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            finish = { finish(it) },
        )
    }

    private fun finish(task: ProOnboardingTask?) {
        // The stage is written only when it differs, so repeated finishes leave the stored value
        // untouched.
        if (PreferencesHelper.onboardingStage != OnboardingStage.FINISH) {
            PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        }

        val parentFragment = parentFragment

        if (parentFragment != null && parentFragment is DialogFragment) {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            parentFragment.dismissAllowingStateLoss()
        } else {
            EventBus.getDefault().post(
                MessageEvent.MessageUpdateRootFragment(
                    mainActivityLaunchType = MainActivityLaunchType.PRO_ONBOARDING,
                    bottomNavigationIndex = task?.tabBarIndex
                )
            )
        }
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = ProOnboardingFinishFragment()
    }

}
