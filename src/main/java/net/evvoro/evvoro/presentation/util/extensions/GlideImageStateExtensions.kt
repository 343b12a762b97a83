/*
 * Converts a Landscapist Glide image state into a Bitmap according to its request type. Drawables
 * are rasterized, bitmaps are returned as they are, and animated images are started and then
 * converted.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.skydoves.landscapist.glide.GlideRequestType
import com.skydoves.landscapist.glide.g_2
import gif.AnimatedImage

val g_2.bitmap: Bitmap get() = when (c) {
    GlideRequestType.DRAWABLE -> (a as Drawable).toBitmap()
    GlideRequestType.BITMAP -> a as Bitmap
    GlideRequestType.GIF -> (a as AnimatedImage).run {
        start()
        toBitmap()
    }
}
