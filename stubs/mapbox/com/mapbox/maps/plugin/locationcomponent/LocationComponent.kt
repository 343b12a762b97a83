// Stand-in for the Mapbox Maps SDK v11 location-component plugin: keeps the puck settings it is given (nothing is drawn).
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

class LocationComponentPlugin internal constructor() {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D()
    var puckBearing = PuckBearing.HEADING
    var puckBearingEnabled = false
    var pulsingEnabled = false
}

val MapView.location get() = plugins.getOrPut("location") { LocationComponentPlugin() } as LocationComponentPlugin

fun createDefault2DPuck(withBearing: Boolean = false) = LocationPuck2D(withBearing)
