// Stand-in for the Mapbox Maps SDK v11 gestures plugin: called with the map point of a tap; true when it used the tap.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}
