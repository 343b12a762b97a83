/*
 * Holds a GlideImage loading slot as one stored lambda, which draws a dark-theme ProgressView
 * inside the image box while the image loads.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

object ComposableSingletonsBannerPageViewKt {
    // GlideImage: loading
    internal val glideImageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        ProgressView(iconColor = colorResource(R.color.white))
    }
}
