/*
 * Opens the gallery picker from the context's activity and routes the picked files to
 * PictureSelectResultHandler, which updates the selected bitmap state.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.glide.PictureSelectorManager

class OpenGalleryAction(
    private val context: Context,
    private val selectedBitmap: MutableState<Bitmap?>,
) : () -> Unit {
    override fun invoke() {
        // When the context does not resolve to an activity, nothing happens and the selection
        // stays as it was.
        context.activity?.let { activity ->
            PictureSelectorManager.openGallery(
                activity,
                1,
                PictureSelectResultHandler(selectedBitmap,)
            )
        }
    }
}
