// Stand-in for InsGallery (PictureSelector v2 Instagram style): theme switch, styles and filter types.
package com.luck.picture.lib.instagram

import android.content.Context
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle

object InsGallery {
    /** 0 light, 1 dark. */
    var theme = 0
        private set

    @JvmStatic
    fun setCurrentTheme(theme: Int) { this.theme = theme }

    @JvmStatic
    fun createInstagramStyle(context: Context, closeIcon: Int) = PictureParameterStyle(theme == 1, closeIcon)

    @JvmStatic
    fun createInstagramCropStyle(context: Context) = PictureCropParameterStyle(theme == 1)
}

class InstagramSelectionConfig private constructor() {
    var theme = 0
        private set

    fun setCurrentTheme(theme: Int) = apply { this.theme = theme }

    companion object {
        @JvmStatic
        fun createConfig() = InstagramSelectionConfig()
    }
}
