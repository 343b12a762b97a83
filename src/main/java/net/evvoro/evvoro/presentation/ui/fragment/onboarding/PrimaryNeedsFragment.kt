/*
 * Shows the onboarding primary-needs screen through PrimaryNeedsView and routes its callbacks to
 * the fragment navigation stack. Back pops this fragment, any fragment the view supplies is pushed
 * as is, and Next picks the following onboarding step from the user's Pro status and notification
 * permission.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PrimaryNeedsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

/**
 * Fragment Layout: PrimaryNeedsFragment (compose)
 */

class PrimaryNeedsFragment: ComposableBaseFragment() {

    companion object {
        fun newInstance(): PrimaryNeedsFragment {
            return PrimaryNeedsFragment()
        }
    }

    override fun isActionBarVisible() = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        PrimaryNeedsView(
            modifier = Modifier.padding(contentPadding),
            popFragment ={  fragmentNavigation?.popFragment() },
            pushFragment = ::onPushFragment,
            navigateToNextView = ::onNextClick
        )
    }

    private fun onPushFragment(fragment: Fragment){
        fragmentNavigation?.pushFragment(fragment)
    }

    private fun onNextClick(){
        // Non-Pro users always go to pricing first; for Pro users the notification check decides
        // between the permission screen and the finish screen.
        val nextFragment = if (!User.isPro) {
            OnboardingPricingFragment.newInstance()
        } else {
            if( !UserNotificationManager.isNotificationGranted(requireContext()) ){
                PermissionFragment.newInstance(Permission.NOTIFICATION, false)
            } else {
                OnboardingFinishFragment.newInstance()
            }
        }

        // If fragmentNavigation is null nothing is pushed, so the click has no effect.
        fragmentNavigation?.pushFragment(nextFragment)
    }

}
