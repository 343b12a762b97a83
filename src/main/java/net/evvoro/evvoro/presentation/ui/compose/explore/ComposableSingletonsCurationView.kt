/*
 * A single composable lambda for an image's loading slot; it receives the GlideImageState.Loading
 * value but ignores it and shows a labelled ProgressView.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

internal val curationImageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    ProgressView()
}
