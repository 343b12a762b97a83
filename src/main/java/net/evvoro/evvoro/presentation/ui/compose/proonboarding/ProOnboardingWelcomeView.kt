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

@Composable
fun ColumnScope.welcomeTextContent(iconSize: Dp) {
    // weight(1f, fill = false) lets the text use at most the column's spare height without being
    // forced to fill it, which leaves room for the Pro mark below. Its style is derived from the
    // same Dp as the mark.
    Text(text = stringResource(R.string.pro_onboarding_welcome_view_text_you_have_become), style = getEvvoroTypography(iconSize), modifier = Modifier.weight(1f, fill = false));
    EvvoroProView(iconSize)
}

@Composable
fun ColumnScope.welcomeUserContent() {
    // One size_x_large value drives both the user-name style and the welcome-text style, so the
    // two lines stay matched.
    val dimension = dimensionResource(R.dimen.size_x_large)

    // When the stored user is null, the whole avatar block is skipped, not shown empty.
    PreferencesHelper.user?.let { user ->
        CenterColumn(arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) { userAvatarContent(user = user, avatarSize = dimension) }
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
    AvatarView(UserData(user), 160, 0)
    CenterRow(arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
        userNameContent(user = user, fontSize = avatarSize)
    }
}

@Composable
fun RowScope.userNameContent(user: User, fontSize: Dp) {
    // getEvvoroTypography turns a Dp into a text style, so the name follows the size passed
    // down from welcomeUserContent.
    Text(text = user.displayName, style = getEvvoroTypography(fontSize))
    ProBadge()
}

@Composable
fun RowScope.learnMoreButtonContent() = Text(text = stringResource(R.string.pro_onboarding_welcome_view_button_learn_more), style = EvvoroTypography.bodyMediumTextStyle())

@Composable
fun ColumnScope.welcomeLayoutContent() {
    CenterColumn(
        arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) { proHeaderContent() }

    // The two weight(1f) spacers split the leftover height equally; for example, 300 dp free gives
    // 150 dp above the user block and 150 dp below it.
    Spacer(Modifier.weight(1f))

    CenterColumn(
        arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) { welcomeUserContent() }

    Spacer(Modifier.weight(1f))
}
