// Stand-in for the Mapbox Maps SDK v11: the map view, a plain FrameLayout that keeps its map (camera, style) and plugins; nothing draws a map.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @get:JvmName("mapboxMap")
    val mapboxMap = MapboxMap(this)

    @Deprecated("Use the mapboxMap property.")
    fun getMapboxMap() = mapboxMap

    /** Plugins by id, made on first use. */
    internal val plugins = HashMap<String, Any>()
}
