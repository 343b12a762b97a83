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
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.skydoves.landscapist.glide.GlideImageState

val GlideImageState.Success.bitmap: Bitmap get() = when (glideRequestType) {
    GlideRequestType.DRAWABLE -> (data as Drawable).toBitmap()
    GlideRequestType.BITMAP -> data as Bitmap
    GlideRequestType.GIF -> (data as GifDrawable).run {
        start()
        toBitmap()
    }
}
