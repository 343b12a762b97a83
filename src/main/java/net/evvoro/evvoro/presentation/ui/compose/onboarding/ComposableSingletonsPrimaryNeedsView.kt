/*
 * Holds fixed composable lambdas for the primary-needs onboarding screen: a list-item title, an
 * empty slot and a back-arrow icon. Each is a top-level value, so it is built once and the same
 * lambda is reused on every composition.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

/**
 * The receiver is LazyItemScope, so this lambda can only be passed where a lazy list item body is
 * expected.
 */
internal val primaryNeedsTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.primary_needs_view_navigation_title_primary_needs),
        style = EvvoroTypography.headlineMediumTextStyle(),
    )
}

/**
 * Draws nothing, for slots that require a composable where the screen shows no content.
 */
internal val primaryNeedsEmptyContent: @Composable () -> Unit = {}

/**
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
internal val primaryNeedsBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = colorResource(R.color.text_body),
    )
}
