/*
 * Builds the route-planner page of the onboarding flow: a title and subtitle header above a video
 * loaded from a fixed URL, plus a continue-button label and two slots for back navigation.
 * routePlannerContent must run inside a Column, because the video's weight(1f) takes all the
 * height left after the header. The last two functions repeat the empty and chevron slots of the
 * flyover screen under different names.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.presentation.ui.compose.component.VideoView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboarding3DFlyoverFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun ColumnScope.routePlannerContent() {
    // The header texts are grouped in their own column with extra-small spacing, so they stay
    // tight together while the outer layout spaces them from the video.
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)), horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.pro_onboaridng_route_planner_view_title), style = EvvoroTypography.headlineMediumTextStyle(FontWeight.SemiBold))
        Text(text = stringResource(R.string.pro_onboaridng_route_planner_view_subtitle), style = EvvoroTypography.bodyMediumTextStyle(), color = colorResource(R.color.text_body_tertiary))
    }
    // Modifier order matters here: clip runs before border, so the video frame is cut to the
    // rounded shape and the 8 dp border is then drawn on that same shape. With the opposite order,
    // the video corners would not be rounded under the border.
    VideoView(
        Uri.parse(UrlString.ROUTE_PLANNER_VIDEO.url),
        Modifier.weight(1f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .border(width = 8.dp, color = colorResource(R.color.text_body), shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
    )
}

/**
 * The RowScope receiver lets this be passed as a button's content lambda, and it reuses the
 * app-wide general_continue text.
 */
@Composable
fun RowScope.continueButtonContent() = Text(text = stringResource(R.string.general_continue), style = EvvoroTypography.bodyMediumTextStyle())

@Composable
fun routePlannerEmptyContent() { }

@Composable
fun routePlannerBackIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = colorResource(R.color.text_body)
    )
}

/*
 * Renders one screen of the pro onboarding flow and hands all navigation to the two callbacks the
 * caller supplies, so the host owns the fragment back stack. The system back gesture and the top
 * bar's navigation button both call popFragment. The bottom button bar pushes a new 3D flyover
 * fragment through pushFragment. The Scaffold passes its inner padding to the body so the column
 * starts below the top bar.
 */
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
        ) { routePlannerContent() }
        ButtonBar(
            primaryAction = ButtonBarAction.Button {
                openFlyoverFragment(pushFragment)
            },
            primaryContent = { continueButtonContent() }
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
            IconButton(onClick = popFragment) { routePlannerBackIconContent() }
        }
    )
}
