/*
 * Defines fixed composable lambdas for the welcome screen: the label for the start button, a
 * two-part login link and the header with logo and slogan. The two RowScope lambdas fit row-shaped
 * content slots such as a button's content. The ColumnScope header adds its logo and slogan to the
 * caller's column, so they stack in that column's order.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.AccountType
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

internal val StartNowButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.welcome_view_button_start_now),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}

/**
 * Both texts sit in one centred row spaced by the extra-small spacing dimension, so the prompt and
 * the login word read as a single line.
 */
internal val WelcomeTextButton: @Composable RowScope.() -> Unit = {
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Text(
            text = stringResource(R.string.account_view_text_have_an_account),
            color = colorResource(R.color.white),
            style = EvvoroTypography.bodyMediumTextStyle(),
        )
        // The login word takes its string from AccountType.Login, so it shows the same label as
        // that enum value. Its brand red colour and altered body style set it apart from the white
        // prompt before it.
        Text(
            text = stringResource(AccountType.Login.stringID),
            color = colorResource(R.color.brand_red_text),
            style = EvvoroTypography.bodyMediumTextStyle(FontWeight.SemiBold),
        )
    }
}

/**
 * ColorFilter.tint draws every visible pixel of the logo in white, whatever colours the drawable
 * has, while keeping its transparency. The description is a fixed string, not a resource, so
 * screen readers announce it the same in every locale.
 */
internal val WelcomeTitle: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_evvoro_horizontal_logo),
        contentDescription = "Summit Trails",
        modifier = Modifier.height(dimensionResource(R.dimen.size_semi_4x_large)),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(colorResource(R.color.white)),
    )
    Text(
        text = stringResource(R.string.welcome_view_title_slogan),
        color = colorResource(R.color.white),
        style = EvvoroTypography.headlineSmallTextStyle(),
    )
}
