// Stand-in for the Mapbox Maps SDK v11: the location puck's look and how it turns.
package com.mapbox.maps.plugin

sealed class LocationPuck

/** A flat puck, with or without its bearing arrow. */
data class LocationPuck2D(val showBearing: Boolean = false) : LocationPuck()

enum class PuckBearing { HEADING, COURSE }
