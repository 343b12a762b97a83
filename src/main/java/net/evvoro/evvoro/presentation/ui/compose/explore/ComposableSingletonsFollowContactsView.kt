/*
 * Text, avatar and progress content for the follow-contacts screen, stored as top-level composable
 * lambdas typed for Row, Box or lazy-item slots. The two avatar lambdas take Glide image states as
 * parameters and both draw the ic_avatar drawable cropped to fill its space, so a loading or
 * failed image still shows the same placeholder. The texts read strings and font sizes from
 * resources during composition, so they follow the current locale and dimension qualifiers.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal val followContactsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

/**
 * The follow-all label is sized with body_small through fontDimensionResource, like the invite
 * header below.
 */
internal val followContactsFollowAllButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.follow_users_view_button_follow_all_users_for_you),
        fontSize = fontDimensionResource(R.dimen.body_small),
    )
}

/**
 * fillMaxWidth lets the header span the full width of its lazy item instead of wrapping its text.
 */
internal val followContactsInviteContactsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.follow_contacts_view_text_invite_contacts),
        modifier =
            Modifier
                .fillMaxWidth(),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.SemiBold,
    )
}

// Placeholder avatar with a progress indicator while the image loads
internal val followContactsAvatarLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    Box(
        modifier =
            Modifier
                .matchParentSize(),
    ) {
        // Drawn first so the ProgressView declared after it stacks on top of the avatar inside the
        // Box.
        Image(
            painter = painterResource(R.drawable.ic_avatar),
            contentDescription = "avatar",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        ProgressView()
    }
}

/**
 * Uses caption12 rather than body_small, so this button label is sized apart from the other texts
 * here.
 */
internal val followContactsInviteButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.general_invite),
        fontSize = fontDimensionResource(R.dimen.caption12),
    )
}

/**
 * Only the string is set, so font size and style come from the enclosing Row or the theme.
 */
internal val followContactsInviteThroughMessageItem: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.follow_contacts_view_text_invite_through_message))
}

// Falls back to the placeholder avatar when the image fails to load
internal val followContactsAvatarFailure: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_avatar),
        contentDescription = "avatar",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

internal val followContactsInviteThroughEmailItem: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.follow_contacts_view_text_invite_through_email))
}
