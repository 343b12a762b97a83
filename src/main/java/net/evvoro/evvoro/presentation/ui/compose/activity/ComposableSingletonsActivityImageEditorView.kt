/*
 * Supplies slot contents for the activity image editor: a brand badge row, labels for the snapshot
 * save and share buttons, an add-photo prompt, a slide hint list item, a red close icon and
 * overlays for images loading through Glide. The add-photo prompt is written against ColumnScope
 * and placed in a row slot by wrapping it in CenterColumn, which provides that receiver. The three
 * loading overlays all draw the same progress view over the image while it loads.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.skydoves.landscapist.glide.GlideImageState

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
internal fun RowScope.brandRow() {
    // The icon and the text are both set to white colors and ignore the ambient content color, so
    // the badge looks the same on any surface it is drawn over.
    Icon(
        painter = painterResource(id = R.drawable.ic_evvoro_mono),
        contentDescription = "Summitly",
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
        tint = colorResource(R.color.white),
    )
    Text(
        text = "Summitly",
        color = colorResource(R.color.text_white),
        fontSize = fontDimensionResource(R.dimen.caption12),
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_2x_small)),
    )
}

// Shown while an image is loading.
@Composable
internal fun BoxScope.loadingIndicator(it: GlideImageState.Loading) {
    ProgressView(showLoadingSkeleton = true)
}

@Composable
internal fun RowScope.saveSnapshotButton(): Unit =
    Text(
        text = stringResource(id = R.string.activity_image_editor_view_button_save_snapshot),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )

@Composable
internal fun ColumnScope.addPhotoContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_photo),
        contentDescription = null,
    )
    Text(
        text = stringResource(R.string.general_add_photo),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun RowScope.shareSnapshotButton(): Unit =
    Text(
        text = stringResource(id = R.string.activity_image_editor_view_button_share_snapshot),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )

/**
 * The item fills the full width, so center alignment centers the hint across the whole list and
 * not only within the text's own width.
 */
@Composable
internal fun LazyItemScope.slideHintItem(): Unit =
    Text(
        text = stringResource(R.string.activity_image_editor_view_description_create_activity_share_image_slide_to_change_style),
        fontSize = fontDimensionResource(R.dimen.body_small),
        color = colorResource(R.color.text_body_secondary),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )

@Composable
internal fun RowScope.addPhotoButton(): Unit =
    CenterColumn {
        addPhotoContent()
    }

@Composable
internal fun redCloseIcon(): Unit =
    Icon(
        painter = painterResource(id = R.drawable.ic_times),
        tint = colorResource(R.color.brand_red_primary),
        contentDescription = null,
    )

// Shown while an image is loading.
@Composable
internal fun BoxScope.progressOverlay(it: GlideImageState.Loading) {
    // Draws the same overlay progress view as the other two loaders in this file.
    ProgressView(showLoadingSkeleton = true)
}
