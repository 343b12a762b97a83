/*
 * Captures the current content of a graphics layer as an Android bitmap and saves it to the
 * gallery under the view model's activity image filename, then shares the result. invoke hands the
 * capture to GalleryManager.saveImage and passes shareResultUri as the result callback, so sharing
 * happens only once the save reports back.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.net.Uri

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

import kotlinx.coroutines.CoroutineScope

import net.evvoro.evvoro.data.local.media.GalleryManager
import net.evvoro.evvoro.presentation.util.extensions.shareUri
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class ShareImageCoroutine(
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
            fileName = activityViewModel.activityImageFilename,
            onResult = { shareResultUri(context, it) }
        )
    }

    companion object {
        /**
         * Sits in the companion so it can be called without an instance; it shares the value held
         * by the result unless the result is a failure, in which case nothing is
         * shared.
         */
        fun shareResultUri(context: Context, it: Result<Uri?>) {
            if (it.isSuccess) {
                context.shareUri(it.getOrNull() as Uri)
            }
        }
    }
}
