// Stand-in for PictureSelector v2 / InsGallery (com.github.LuckSiege:PictureSelector): style holders.
package com.luck.picture.lib.style

class PictureWindowAnimationStyle

class PictureParameterStyle(val isDarkTheme: Boolean, val closeIcon: Int)

class PictureCropParameterStyle(val isDarkTheme: Boolean)
