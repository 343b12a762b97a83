/*
 * Loads PictureSelector's gallery thumbnails with Glide.
 */
package net.evvoro.evvoro.presentation.util.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

object GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
