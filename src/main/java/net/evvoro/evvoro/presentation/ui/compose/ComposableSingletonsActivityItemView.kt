/*
 * Renders the labels and cover visuals for an activity item. Four RowScope composables each
 * show one localized action label: share, delete, upload or export. Two BoxScope composables
 * draw the same ic_hike_cover drawable inside a Box whose modifier comes from the receiver's
 * matchParentSize(). The loading variant also overlays a ProgressView, while the failure variant draws the image
 * alone.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

@Composable
internal fun RowScope.renderShareAction() {
    Text(
        text = stringResource(R.string.general_share)
    )
}

@Composable
internal fun RowScope.renderDeleteAction() {
    Text(
        text = stringResource(R.string.general_delete)
    )
}

@Composable
internal fun RowScope.renderUploadAction() {
    Text(
        text = stringResource(R.string.general_upload)
    )
}

@Composable
internal fun RowScope.renderExportAction() {
    Text(
        text = stringResource(R.string.general_export)
    )
}

@Composable
internal fun BoxScope.renderCoverImageWithProgress(it: GlideImageState.Loading) {
    // Neither cover function reads its it parameter, so the drawable shown never depends on it.
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_hike_cover),
            modifier = Modifier.fillMaxSize(),
            contentDescription = "cover",
            contentScale = ContentScale.Crop,
        )
        // ProgressView is declared after the Image, so Box draws the progress indicator on top of
        // the cover image.
        ProgressView()
    }
}

@Composable
internal fun BoxScope.renderCoverImage(it: GlideImageState.Failure) {
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.ic_hike_cover),
            modifier = Modifier.fillMaxSize(),
            contentDescription = "cover",
            contentScale = ContentScale.Crop,
        )
    }
}
