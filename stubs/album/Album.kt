// Stand-in for the Album picker library (com.yanzhenjie:album, pre-AndroidX): its config and widget, and an AlbumActivity that picks one image through the system picker.
package com.yanzhenjie.album

import android.content.res.ColorStateList
import android.widget.ImageView
import java.util.Locale

fun interface Action<T> {
    fun onAction(result: T)
}

class AlbumFile(val path: String)

interface AlbumLoader {
    fun load(imageView: ImageView, albumFile: AlbumFile)
    fun load(imageView: ImageView, url: String)
}

class AlbumConfig {
    var mediaLoader: AlbumLoader? = null
    var locale: Locale? = null
}

/** Holds the one config the app sets. */
object Album {
    var config: AlbumConfig? = null
}

object AlbumUtils {
    /** [highLight] when checked, else [normal]. */
    fun getColorStateList(normal: Int, highLight: Int) =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(highLight, normal))
}
