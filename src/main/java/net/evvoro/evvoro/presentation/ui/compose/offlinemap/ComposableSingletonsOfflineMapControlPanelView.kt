/*
 * Provides the slot contents for the offline map control panel as top-level composable lambdas, so
 * callers always pass the same instances. Each value forwards to a private composable that builds
 * one icon, image, text or progress view from app resources. The three tool buttons (map style,
 * manage offline maps, delete track) have two levels. A RowScope lambda builds a CenterColumn, and
 * that column's content is another lambda in this file, which stacks an extra-large icon over a
 * centered caption. The vals only call their functions when composed, so the order in which they
 * are declared here has no effect.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * Title text for the delete-tracking-points screen. The text is limited to one ellipsized line, so
 * a long translation cannot wrap the bar.
 */
internal val deleteTrackingPointsTitleContent: @Composable () -> Unit = { deleteTrackingPointsTitle() }

internal val closeButtonContent: @Composable () -> Unit = { closeButton() }

/**
 * The delete and cancel labels use the RowScope receiver, so they fit the content slot of a
 * Row-based button, such as a dialog action.
 */
internal val deleteButtonContent: @Composable RowScope.() -> Unit = { deleteButton() }

internal val cancelButtonContent: @Composable RowScope.() -> Unit = { cancelButton() }

/**
 * Clear-search and dismiss-place both draw the same circled-times image at the large size. Only
 * their content descriptions differ.
 */
internal val clearSearchButtonContent: @Composable () -> Unit = { clearSearchButton() }

/**
 * Column contents are the inner half of the two-level tool buttons. The matching TextButton lambda
 * is the only thing in this file that places them, inside a CenterColumn.
 */
internal val mapStyleColumnContent: @Composable ColumnScope.() -> Unit = { mapStyleContent() }

internal val mapStyleTextButtonContent: @Composable RowScope.() -> Unit = { mapStyleTextButton() }

internal val manageOfflineMapsColumnContent: @Composable ColumnScope.() -> Unit = { manageOfflineMapsContent() }

internal val manageOfflineMapsTextButtonContent: @Composable RowScope.() -> Unit = { manageOfflineMapsTextButton() }

internal val deleteTrackColumnContent: @Composable ColumnScope.() -> Unit = { deleteTrackContent() }

internal val deleteTrackTextButtonContent: @Composable RowScope.() -> Unit = { deleteTrackTextButton() }

/**
 * No-receiver lambdas suit slots that take a plain composable, such as an icon-button body.
 */
internal val dismissMapPlaceButtonContent: @Composable () -> Unit = { dismissMapPlaceButton() }

/**
 * The previous and next record chevrons share the semi-4x-large size and the secondary body tint,
 * so they look alike apart from the direction.
 */
internal val previousRecordButtonContent: @Composable () -> Unit = { previousRecordButton() }

internal val nextRecordButtonContent: @Composable () -> Unit = { nextRecordButton() }

// Shown while a Glide image is still loading.
internal val glideImageLoadingContent: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    glideImageProgress(it)
}

internal val copyCoordinateButtonContent: @Composable () -> Unit = { copyCoordinateButton() }

@Composable
private fun RowScope.manageOfflineMapsTextButton() {
    // The spacing between the icon and the caption comes from the spacing_2x_small dimension, so
    // all three tool buttons keep the same gap.
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        content = manageOfflineMapsColumnContent,
    )
}

@Composable
private fun ColumnScope.manageOfflineMapsContent() {
    // The content description reuses the caption string, so screen readers announce the same words
    // the caption shows.
    Icon(
        painter = painterResource(id = R.drawable.ic_maps),
        contentDescription = stringResource(
            R.string.pro_banner_cta_manage_offline_maps,
        ),
        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
    )
    Text(
        text = stringResource(R.string.pro_banner_cta_manage_offline_maps),
        style = EvvoroTypography.caption12TextStyle(),
        textAlign = TextAlign.Center,
    )
}

/**
 * The cancel and delete labels share bodyMediumTextStyle, so paired dialog actions match in weight
 * and size.
 */
@Composable
private fun RowScope.cancelButton() = Text(
    text = stringResource(R.string.general_cancel),
    style = EvvoroTypography.bodyMediumTextStyle(),
)

@Composable
private fun RowScope.mapStyleTextButton() {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        content = mapStyleColumnContent,
    )
}

@Composable
private fun ColumnScope.deleteTrackContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_delete_track_tool),
        contentDescription = stringResource(
            R.string.offline_map_tool_bar_button_title_delete_track,
        ),
        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
    )
    // The caption and the icon description both use the delete-track title string; change the
    // string once and both follow.
    Text(
        text = stringResource(
            R.string.offline_map_tool_bar_button_title_delete_track,
        ),
        style = EvvoroTypography.caption12TextStyle(),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun previousRecordButton() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_circle_left),
        contentDescription = "previous record",
        modifier = Modifier.size(
            dimensionResource(R.dimen.size_semi_4x_large),
        ),
        tint = colorResource(R.color.text_body_secondary),
    )
}

@Composable
private fun ColumnScope.mapStyleContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_map_layer),
        contentDescription = stringResource(
            R.string.map_style_view_title_map_style,
        ),
        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
    )
    Text(
        text = stringResource(R.string.map_style_view_title_map_style),
        style = EvvoroTypography.caption12TextStyle(),
        textAlign = TextAlign.Center,
    )
}

/**
 * Image rather than Icon draws the drawable with its own colors, since no tint is applied.
 */
@Composable
private fun clearSearchButton() = Image(
    painter = painterResource(id = R.drawable.ic_times_circle),
    contentDescription = "clear search",
    modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
)

@Composable
private fun nextRecordButton() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_circle_right),
        contentDescription = "next record",
        modifier = Modifier.size(dimensionResource(R.dimen.size_semi_4x_large)),
        tint = colorResource(R.color.text_body_secondary),
    )
}

/**
 * The close icon sets no size modifier, so it keeps the default size for an Icon.
 */
@Composable
private fun closeButton() = Icon(
    painter = painterResource(id = R.drawable.ic_times),
    contentDescription = "close",
)

@Composable
private fun RowScope.deleteTrackTextButton() {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        content = deleteTrackColumnContent,
    )
}

/**
 * Sized extra-large to match the icons of the tool buttons above.
 */
@Composable
private fun copyCoordinateButton() = Icon(
    painter = painterResource(id = R.drawable.ic_copy),
    contentDescription = "copy coordinate",
    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
)

@Composable
private fun dismissMapPlaceButton() = Image(
    painter = painterResource(id = R.drawable.ic_times_circle),
    contentDescription = "dismiss MapPlaceView",
    modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
)

/**
 * The receiver is BoxScope because the loading slot of the Glide image calls this lambda inside a
 * Box.
 */
@Composable
private fun BoxScope.glideImageProgress(it: GlideImageState.Loading) = ProgressView()

@Composable
private fun RowScope.deleteButton() {
    Text(
        text = stringResource(R.string.general_delete),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}

/**
 * Uses the default text style, since no style is passed, unlike the delete and cancel labels.
 */
@Composable
private fun deleteTrackingPointsTitle() = Text(
    text = stringResource(R.string.map_view_navigation_title_delete_tracking_points),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)
