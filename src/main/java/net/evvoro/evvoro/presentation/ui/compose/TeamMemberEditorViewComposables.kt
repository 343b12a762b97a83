/*
 * Small stateless composables for the team member editor: loading spinners shaped for lazy lists
 * and grids, a one-line search hint, a done label and two grey section captions. Each one reads
 * its string, color or dimension resources during composition and keeps no state, so callers place
 * them directly inside the matching lazy scope or receiver.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * Only this grid variant wraps ProgressView in CenterColumn; the other progress items draw it
 * bare.
 */
@Composable
fun LazyGridItemScope.centeredProgressItem() {
    CenterColumn {
        ProgressView()
    }
}

@Composable
fun ColumnScope.centeredProgressContent() {
    ProgressView()
}

@Composable
fun searchPlaceholderField() {
    // One line with an ellipsis keeps a long localized hint from wrapping the search field.
    Text(
        text = stringResource(R.string.team_member_editor_view_text_view_placeholder_search_team_members),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun LazyItemScope.progressIndicatorItem() {
    ProgressView()
}

@Composable
fun LazyItemScope.progressIndicatorRow() {
    ProgressView()
}

@Composable
fun LazyGridItemScope.progressGridItem() {
    ProgressView()
}

@Composable
fun RowScope.doneButton() {
    Text(
        text = stringResource(R.string.general_done),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}

/**
 * Shares its color and small body size with followersLabelItem below, so restyling one means
 * changing both.
 */
@Composable
fun LazyGridItemScope.teamMembersLabelItem() {
    Text(
        text = stringResource(R.string.hike_details_view_text_team_members),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(id = R.dimen.body_small),
    )
}

@Composable
fun LazyGridItemScope.followersLabelItem() {
    Text(
        text = stringResource(R.string.profile_view_text_followers),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(id = R.dimen.body_small),
    )
}
