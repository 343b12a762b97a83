/*
 * Lays out the welcome page shown after becoming Pro: a Pro header, then the stored user's avatar,
 * name and badge, then a "you have become" line with the Pro mark. welcomeLayoutContent puts the
 * user block between two equally weighted spacers, which centers it in the height left below the
 * header. The user data is read from PreferencesHelper during composition, so with no stored user
 * only the welcome text is shown. Each function extends ColumnScope or RowScope and must be called
 * inside the matching layout.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.pricing.EvvoroProView
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getEvvoroTypography
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment

@Composable
fun ColumnScope.welcomeTextContent(iconSize: Dp) {
    // weight(1f, fill = false) lets the text use at most the column's spare height without being
    // forced to fill it, which leaves room for the Pro mark below. Its style is derived from the
    // same Dp as the mark.
    Text(text = stringResource(R.string.pro_onboarding_welcome_view_text_you_have_become), style = iconSize.getEvvoroTypography(), modifier = Modifier.weight(1f, fill = false));
    EvvoroProView(iconSize)
}

@Composable
fun ColumnScope.welcomeUserContent() {
    // One size_x_large value drives both the user-name style and the welcome-text style, so the
    // two lines stay matched.
    val dimension = dimensionResource(R.dimen.size_x_large)

    // When the stored user is null, the whole avatar block is skipped, not shown empty.
    PreferencesHelper.user?.let { user ->
        CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) { userAvatarContent(user = user, avatarSize = dimension) }
    }

    CenterColumn { welcomeTextContent(iconSize = dimension) }
}

@Composable
fun ColumnScope.proHeaderContent() {
    EvvoroProView(dimensionResource(R.dimen.size_2x_large))
    Text(textAlign = TextAlign.Center, text = stringResource(R.string.pricing_view_title_outdoor_safty), style = EvvoroTypography.titleMediumTextStyle())
}

@Composable
fun ColumnScope.userAvatarContent(user: User, avatarSize: Dp) {
    // avatarSize does not size the avatar itself; it only feeds the style of the name text.
    AvatarView(UserData(user), 160.dp, 0.dp)
    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
        userNameContent(user = user, fontSize = avatarSize)
    }
}

@Composable
fun RowScope.userNameContent(user: User, fontSize: Dp) {
    // getEvvoroTypography turns a Dp into a text style, so the name follows the size passed
    // down from welcomeUserContent.
    Text(text = user.displayName, style = fontSize.getEvvoroTypography())
    ProBadge()
}

@Composable
fun RowScope.learnMoreButtonContent() = Text(text = stringResource(R.string.pro_onboarding_welcome_view_button_learn_more), style = EvvoroTypography.bodyMediumTextStyle())

@Composable
fun ColumnScope.welcomeLayoutContent() {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) { proHeaderContent() }

    // The two weight(1f) spacers split the leftover height equally; for example, 300 dp free gives
    // 150 dp above the user block and 150 dp below it.
    Spacer(Modifier.weight(1f))

    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) { welcomeUserContent() }

    Spacer(Modifier.weight(1f))
}

/*
 * Shows an entry screen of the pro onboarding flow whose only way forward is the bottom button.
 * That button pushes a nearby map download fragment through the caller's pushFragment callback.
 * Back presses are consumed here and no top bar is given, so the user cannot go back to the
 * previous screen from it. The Scaffold's inner padding goes into the body column, along with a
 * larger top spacing than the route planner screen uses.
 */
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
        ) { welcomeLayoutContent() }
        ButtonBar(
            primaryAction = ButtonBarAction.Button {
                openDownloadMapFragment(pushFragment)
            },
            primaryContent = { learnMoreButtonContent() }
        )
    }
}

private fun openDownloadMapFragment( pushFragment: (Fragment) -> Unit) {
    // Passes true to newInstance; what that flag selects is decided inside
    // DownloadNearbyMapFragment.
    pushFragment.invoke(DownloadNearbyMapFragment.newInstance(true))

}
