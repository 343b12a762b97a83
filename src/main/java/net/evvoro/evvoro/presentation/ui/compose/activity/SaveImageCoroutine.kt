/*
 * Captures the current content of a graphics layer as an Android bitmap and saves it to the
 * gallery through GalleryManager under the view model's activity image filename. Unlike
 * ShareImageCoroutine, it passes no result callback, so nothing follows the save.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

import kotlinx.coroutines.CoroutineScope

import net.evvoro.evvoro.data.local.media.GalleryManager
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class SaveImageCoroutine(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val graphicsLayer: GraphicsLayer,
    private val activityViewModel: ActivityViewModel
) {
    suspend operator fun invoke() {
        GalleryManager.saveImage(
            context = context,
            coroutineScope = coroutineScope,
            bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap(),
            fileName = activityViewModel.activityImageFilename
        )
    }
}
