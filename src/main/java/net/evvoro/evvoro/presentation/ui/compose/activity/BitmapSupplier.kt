/*
 * Supplies the wrapped bitmap, typed as Any, each time it is invoked.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.graphics.Bitmap

class BitmapSupplier(
    private val bitmap: Bitmap
) : Function0<Any> {
    override fun invoke(): Any = bitmap
}
