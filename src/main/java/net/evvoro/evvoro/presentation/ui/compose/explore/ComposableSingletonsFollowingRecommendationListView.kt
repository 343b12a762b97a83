/*
 * A single RowScope lambda used as a button's content. It draws the follow-all label at body_small
 * size, with both the text and the size read from resources.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal val followingRecommendationFollowAllButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.follow_users_view_button_follow_all_users_for_you),
        fontSize = fontDimensionResource(R.dimen.body_small),
    )
}
