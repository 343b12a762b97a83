/*
 * Fills the slots of a landscapist Glide image and a menu row: on failure a bundled cover drawable
 * is shown, while loading that drawable sits under a centered progress view, and a menu row shows
 * the localized delete label.
 */
package net.evvoro.evvoro.presentation.ui.compose.trail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.skydoves.landscapist.glide.GlideImageState

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

@Composable
fun BoxScope.coverImageContent(it: GlideImageState.Failure) {
    // matchParentSize takes the enclosing Box's size without changing it, so the fallback covers
    // exactly the image area.
    Box(modifier = Modifier.matchParentSize()) {
        // Crop scales the drawable to fill the box, cutting off overflow instead of leaving empty
        // bands.
        Image(
            painter = painterResource(id = R.drawable.ic_hike_cover),
            contentDescription = "cover",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun BoxScope.coverImageWithProgressContent(it: GlideImageState.Loading) {
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.ic_hike_cover),
            contentDescription = "cover",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Emitted after the cover, so it is drawn on top, centered by the box's contentAlignment.
        ProgressView()
    }
}

@Composable
fun RowScope.deleteMenuItemContent() {
    Text(
        text = stringResource(R.string.general_delete),
    )
}
