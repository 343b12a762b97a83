/*
 * Small composable pieces for an activity post card: a tinted "more" icon, text-only menu labels,
 * icon-and-label content for download and share buttons, and a placeholder for images that are
 * still loading. The menu and button pieces extend RowScope, so they can only be called inside a
 * Row-based slot. The outlined variants wrap that raw row content in a CenterRow spaced by the
 * extra-small spacing dimension. All labels and icons come from resources, so the text follows the
 * app's localization.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
internal fun moreIconButton() {
    // The tint uses the body text color so the icon matches the text around it, while the content
    // description stays a fixed, unlocalized string.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_more
        ),
        tint = colorResource(R.color.text_body),
        contentDescription = "more"
    )
}

@Composable
internal fun RowScope.editMenuItem() {
    Text(text = stringResource(R.string.general_edit))
}

@Composable
internal fun RowScope.goToActivityDetailMenuItem() {
    Text(text = stringResource(R.string.activity_post_view_button_go_to_activity_detail_page))
}

@Composable
internal fun RowScope.goToProfileMenuItem() {
    Text(text = stringResource(R.string.alert_view_action_go_to_profile))
}

@Composable
internal fun RowScope.reportMenuItem() {
    Text(text = stringResource(R.string.general_report))
}

@Composable
internal fun RowScope.unfollowMenuItem() {
    Text(text = stringResource(R.string.alert_view_action_unfollow))
}

@Composable
internal fun RowScope.downloadRowContent() {
    // The 18 dp size is the same as the share icon, so both outlined buttons keep the same height.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_download
        ),
        contentDescription = "download",
        modifier = Modifier.size(18.dp)
    )
    Text(
        text = stringResource(R.string.general_download_routes),
        style = EvvoroTypography.caption13TextStyle()
    )
}

@Composable
internal fun RowScope.shareRowContent() {
    // Unlike the download content, this has only the icon and no text label.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_share
        ),
        contentDescription = "share",
        modifier = Modifier.size(18.dp)
    )
}

// Content of the outlined download button.
@Composable
internal fun RowScope.downloadOutlinedButton() {
    // The spacing from spacing_x_small sets the gap between the download icon and its label.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = R.dimen.spacing_x_small
            )
        )
    ) {
        downloadRowContent()
    }
}

// Content of the outlined share button.
@Composable
internal fun RowScope.shareOutlinedButton() {
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = R.dimen.spacing_x_small
            )
        )
    ) {
        shareRowContent()
    }
}

/**
 * Always shows ProgressView with isLoading set to true, whatever the Glide loading state passed in
 * holds.
 */
@Composable
internal fun BoxScope.progressImage(it: GlideImageState.Loading) {
    ProgressView(isLoading = true)
}
