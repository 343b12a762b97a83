/*
 * Receives the files picked from the gallery and decodes the first one into the selected bitmap
 * state.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.MutableState

import java.io.File

class PictureSelectResultHandler(
    private val selectedBitmap: MutableState<Bitmap?>
) : Function1<List<File>, Unit> {
    override fun invoke(
        imageResults: List<File>
    ) {
        val file = imageResults.firstOrNull()
        // An empty result list leaves the current selection unchanged, and any files after the
        // first are ignored.
        if (file != null) {
            selectedBitmap.value = BitmapFactory.decodeFile(file.path)
        }
    }
}
