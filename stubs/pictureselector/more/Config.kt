// Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector): selection constants.
package com.luck.picture.lib.config

object PictureConfig {
    const val SINGLE = 1
    const val MULTIPLE = 2
}

object PictureMimeType {
    @JvmStatic fun ofAll() = 0
    @JvmStatic fun ofImage() = 1
    @JvmStatic fun ofVideo() = 2
    @JvmStatic fun isHasVideo(mimeType: String?) = mimeType?.startsWith("video") == true
}
