/*
 * Shows a blank padded screen after email verification. After a long fixed delay it pushes the
 * next onboarding fragment through pushFragment: name entry for new users, the nearby-map download
 * for everyone else.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.ui.compose.onboarding.ComposableSingletonsEmailVerificationSuccessViewKt.CenteredColumnWithPadding
import net.evvoro.evvoro.presentation.ui.compose.onboarding.ComposableSingletonsEmailVerificationSuccessViewKt.zeroElevationTopAppBarContent
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DisplayNameFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment

@Composable
fun EmailVerificationSuccessView(
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    // Keyed on Unit, the effect starts once when the view enters composition and does not restart
    // on recomposition. If the view leaves composition during the delay, the coroutine is
    // cancelled and nothing is pushed.
    LaunchedEffect(Unit) {
        delay(DelayMillis.LONG.delay)

        val user = PreferencesHelper.getUser()
        // A missing user and a null isNewUser both compare unequal to true, so both fall to the
        // else branch.
        val nextFragment = if (user?.isNewUser == true) {
            DisplayNameFragment.newInstance()
        } else {
            DownloadNearbyMapFragment.newInstance(false)
        }
        pushFragment(nextFragment)
    }

    Scaffold(
        modifier = modifier,
        topBar = { zeroElevationTopAppBarContent() },
    ) { paddingValues ->
        CenteredColumnWithPadding(paddingValues)
    }
}
