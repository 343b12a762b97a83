/*
 * Keeps reusable composable lambdas for a multi-step save-activity pager. They supply the text for
 * the bottom-bar buttons that move to the next step or confirm or postpone linking a trail, a
 * back-arrow icon, the lazy-list items of a congratulations page, and a placeholder for a
 * trail-condition field. Each is a val on a singleton, so the same lambda instance is passed
 * wherever it is used. Every text resolves its string resource at composition, so it follows the
 * current locale.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal object ComposableSingletonsSaveActivityPagerView {

    // Placeholder slot that renders nothing.
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * nextStepButtonContent and nextStepLabelContent below render the identical label and style,
     * so a wording or style change must be made in all three.
     */
    internal val nextStepBarButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.general_next_step), style = EvvoroTypography.bodyMediumTextStyle()) }

    internal val confirmTrailButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.save_activity_pager_view_button_confirm_connected_trail), style = EvvoroTypography.bodyMediumTextStyle()) }

    internal val connectedTrailLaterButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save_activity_pager_view_button_connected_trail_later), style = EvvoroTypography.bodyMediumTextStyle()) }

    internal val nextStepButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.general_next_step), style = EvvoroTypography.bodyMediumTextStyle()) }

    /**
     * contentDescription is null, so accessibility services get no label from this icon itself.
     */
    internal val backIconContent: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_arrow_left), contentDescription = null) }

    internal val congratulationsTextContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.congratulations_view_text_congratulations_on_completing_activity),
            fontSize = fontDimensionResource(R.dimen.title_medium),
            fontWeight = FontWeight.SemiBold,
        )
    }

    internal val celebrationEmojiContent: @Composable LazyItemScope.() -> Unit = { Text(text = "\uD83C\uDF8A", fontSize = fontDimensionResource(R.dimen.display_medium)) }

    internal val nextStepLabelContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.general_next_step), style = EvvoroTypography.bodyMediumTextStyle()) }

    /**
     * Unlike the row and item lambdas above, it takes no receiver, so it fits slots typed as a
     * plain composable lambda.
     */
    internal val helpPlaceholderTextContent: @Composable () -> Unit = { Text(text = stringResource(R.string.route_information_view_text_field_placeholder_help_others_understand_the_condition_of_the_trail)) }

}
