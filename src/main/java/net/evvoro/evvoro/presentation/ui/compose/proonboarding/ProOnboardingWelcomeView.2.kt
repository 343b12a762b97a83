/*
 * Shows an entry screen of the pro onboarding flow whose only way forward is the bottom button.
 * That button pushes a nearby map download fragment through the caller's pushFragment callback.
 * Back presses are consumed here and no top bar is given, so the user cannot go back to the
 * previous screen from it. The Scaffold's inner padding goes into the body column, along with a
 * larger top spacing than the route planner screen uses.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun ProOnboardingWelcomeView(modifier: Modifier, pushFragment: (Fragment) -> Unit) {
    // Swallows back presses so this screen cannot be left with the back button
    BackHandler {}
    Scaffold(
        modifier = modifier,
        content = {
            welcomeContent(pushFragment, it)
        },
    )
}


@Composable
private fun welcomeContent(pushFragment: (Fragment) -> Unit, contentPadding: PaddingValues) {
    // The weighted inner column fills the height left after the ButtonBar, so the button stays
    // pinned at the bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(top = dimensionResource(R.dimen.spacing_4x_large))
    ) {
        CenterColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {}
        ButtonBar(
            action = ButtonBarAction.Button {
                openDownloadMapFragment(pushFragment)
            },
            content = {}
        )
    }
}

private fun openDownloadMapFragment( pushFragment: (Fragment) -> Unit) {
    // Passes true to newInstance; what that flag selects is decided inside
    // DownloadNearbyMapFragment.
    pushFragment.invoke(DownloadNearbyMapFragment.newInstance(true))

}
