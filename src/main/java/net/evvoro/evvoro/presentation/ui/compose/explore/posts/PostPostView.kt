/*
 * Shows ProgressView with isLoading always true as the placeholder while Glide loads a post image,
 * whatever the given loading state holds.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

@Composable
internal fun BoxScope.postImage(it: GlideImageState.Loading) {
    ProgressView()
}
