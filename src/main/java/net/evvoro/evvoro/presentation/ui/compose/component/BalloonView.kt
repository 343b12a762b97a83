/*
 * Centers a circular Glide image inside a box that fills the available space, and shows
 * ProgressView while the image is loading. `request` is nullable and is passed straight through as
 * the image model, so any model type Glide accepts works here.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import com.skydoves.landscapist.glide.GlideImage

import net.evvoro.evvoro.R

/**
 * Glide image that shows a progress view while it is loading.
 */
@Composable
fun LoadingOverlay(
    request: Any?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The image is fixed at size_xx_large and clipped to a circle, whatever the source image's
        // own dimensions are.
        GlideImage(
            imageModel = { request },
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_xx_large))
                .clip(CircleShape),
            loading = {
                ProgressView(visible = true)
            }
        )
    }
}
