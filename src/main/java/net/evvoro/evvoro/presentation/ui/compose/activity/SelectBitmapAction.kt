/*
 * A no-argument callback that, when run, makes the bitmap given at construction the selected one
 * in Compose state.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

class SelectBitmapAction(
    private val realBitmap: Bitmap,
    private val selectedBitmap: MutableState<Bitmap?>
) : Function0<Unit> {
    override fun invoke() {
        selectedBitmap.value = realBitmap
    }
}
