/*
 * Plays a looping video with no on-screen controls, and can show an optional cover image until the
 * video is ready. An ExoPlayer is built and prepared once for the context and media item. A
 * listener sets isLoading to false when the player first reaches STATE_READY. That swap fades the
 * overlay out and reveals the PlayerView, which starts playback when it is created. Disposal
 * removes the listener and then releases the player.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoView(
    videoUri: Uri,
    modifier: Modifier = Modifier,
    overlay: Painter? = null,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT
) {
    val context = LocalContext.current

    // Starts true, so the overlay shows and the player view stays hidden; only the ready listener
    // writes it, and only to false.
    var isLoading by remember { mutableStateOf(true) }

    val mediaItem = MediaItem.fromUri(videoUri)

    val player = remember(context, mediaItem) {
        ExoPlayer.Builder(context)
            .build()
            .also { exoPlayer ->
                exoPlayer.setMediaItem(mediaItem)
                // REPEAT_MODE_ALL restarts the single item at its end, so the video loops.
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                exoPlayer.prepare()
                // Playback starts once the player view has been created
                exoPlayer.playWhenReady = false
            }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner, player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // Buffering, idle and ended states are ignored, so the view stays hidden until the
                // first READY.
                if (state == Player.STATE_READY) {
                    isLoading = false
                }
            }
        }

        player.addListener(listener)

        // The listener is removed before release so no callback reaches a released player.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    // With no overlay, nothing is drawn in this spot while loading.
    overlay?.let {
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Image(
                painter = it,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
    }

    AnimatedVisibility(
        visible = !isLoading,
    ) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    this.resizeMode = resizeMode
                    useController = false
                    this.player = player
                    // The factory runs once, when the view first enters composition after READY,
                    // so this call starts playback.
                    player.play()
                }
            },
            update = { view ->
                if (view.player !== player) {
                    view.player = player
                    player.play()
                }
            },
            modifier = modifier
        )
    }
}
