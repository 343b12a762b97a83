/*
 * Renders one screen of the pro onboarding flow and hands all navigation to the two callbacks the
 * caller supplies, so the host owns the fragment back stack. The system back gesture and the top
 * bar's navigation button both call popFragment. The bottom button bar pushes a new 3D flyover
 * fragment through pushFragment. The Scaffold passes its inner padding to the body so the column
 * starts below the top bar.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboarding3DFlyoverFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun ProOnboardingRoutePlannerView(modifier: Modifier, pushFragment: (Fragment) -> Unit, popFragment: () -> Unit) {
    // Sends the system back press to popFragment, so it behaves the same as the top bar's
    // navigation button.
    BackHandler { popFragment() }
    Scaffold(
        modifier = modifier,
        topBar = { topBarContent(popFragment) },
        content = {
            contentWithPadding(pushFragment, it)
        }
    )
}

@Composable
private fun contentWithPadding(pushFragment: (Fragment) -> Unit, contentPadding: PaddingValues) {
    // The Scaffold's padding is applied first, then an extra top spacing. The weighted column
    // below takes all the height left after the button bar, which keeps the button bar at the
    // bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(top = dimensionResource(R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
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
                openFlyoverFragment(pushFragment)
            },
            content = {}
        )
    }
}

private fun openFlyoverFragment(pushFragment: (Fragment) -> Unit) {
    // A new fragment instance is created on every tap, so repeated taps each push a separate
    // fragment.
    pushFragment.invoke(ProOnboarding3DFlyoverFragment.newInstance())
}

@Composable
private fun topBarContent(popFragment: () -> Unit) {
    ZeroElevationTopAppBar(
        {},
        navigationIcon = {
            IconButton(onClick = popFragment) {}
        }
    )
}
