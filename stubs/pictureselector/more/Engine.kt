// Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector): the thumbnail loader the app supplies.
package com.luck.picture.lib.engine

import android.content.Context
import android.widget.ImageView

interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}
