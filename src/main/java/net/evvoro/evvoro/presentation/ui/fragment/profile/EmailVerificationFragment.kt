/*
 * Shows the email verification screen, which is told to send the email at once, and when the view
 * reports success picks the next onboarding step from the stored user. The chosen fragment is
 * pushed onto the navigation stack.
 */
package net.evvoro.evvoro.presentation.ui.fragment.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DisplayNameFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.EmailVerificationSuccessFragment

/**
 * Fragment Layout: EmailVerificationFragment (compose)
 */

class EmailVerificationFragment: ComposableBaseFragment() {

    companion object {
        fun newInstance(): EmailVerificationFragment {
            return EmailVerificationFragment()
        }
    }

    override fun isActionBarVisible() = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        EmailVerificationView(
            modifier = Modifier.padding(contentPadding),
            showSkip = true,
            onSkip = null,
            skip = ::onVerified,
        )
    }

    private fun onVerified() {
        // The user is read from preferences at the moment of verification, so the choice follows
        // whatever state was last saved there.
        val user = PreferencesHelper.getUser()

        // The checks run in order: an activated user goes to the success screen even if also new,
        // a new user who is not activated goes to display-name setup, and anyone else, including a
        // null user, goes to the nearby map download with false.
        val nextFragment = if( user?.state == UserState.ACTIVATED ) {
            EmailVerificationSuccessFragment.newInstance()
        } else if ( user?.isNewUser == true ) {
            DisplayNameFragment.newInstance()
        } else {
            DownloadNearbyMapFragment.newInstance(false)
        }

        fragmentNavigation?.pushFragment(nextFragment)
    }
}
