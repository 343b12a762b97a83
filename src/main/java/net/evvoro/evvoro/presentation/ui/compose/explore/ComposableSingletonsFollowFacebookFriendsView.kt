/*
 * Lambdas for the Facebook-friends follow list: a lazy-list loading item that only shows a
 * ProgressView, and a label for the follow-all button.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal val followFacebookFriendsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

/**
 * The label's string and body_small size are resolved from resources during composition, so they
 * track locale and configuration.
 */
internal val followFacebookFriendsFollowAllButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.follow_users_view_button_follow_all_users_for_you),
        fontSize = fontDimensionResource(R.dimen.body_small),
    )
}
