// Stand-in for the Album picker library: the picker's look, handed to AlbumActivity (the system picker here does not use it).
package com.yanzhenjie.album.api.widget

import android.content.Context
import android.content.res.ColorStateList
import java.io.Serializable

class Widget(val uiStyle: Int, val title: String?, val statusBarColor: Int, val toolBarColor: Int, val navigationBarColor: Int) : Serializable {

    class Builder(val context: Context, val uiStyle: Int) {
        var statusBarColor = 0
        var toolBarColor = 0
        var navigationBarColor = 0
        var title: String? = null
        var mediaItemCheckSelector: ColorStateList? = null
        var bucketItemCheckSelector: ColorStateList? = null
        var buttonStyle: ButtonStyle? = null

        fun build() = Widget(uiStyle, title, statusBarColor, toolBarColor, navigationBarColor)
    }

    class ButtonStyle {
        var uiStyle = 0
        var buttonSelector: ColorStateList? = null
    }
}
