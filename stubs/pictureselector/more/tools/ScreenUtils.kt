// Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector): dp to px.
package com.luck.picture.lib.tools

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float) = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
