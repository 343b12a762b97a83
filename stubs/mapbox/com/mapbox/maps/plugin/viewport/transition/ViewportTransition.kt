// Stand-in for the Mapbox Maps SDK v11 viewport plugin: how the viewport moves to a new state (the stand-in moves at once).
package com.mapbox.maps.plugin.viewport.transition

interface ViewportTransition {
    val maxDurationMs: Long
}

internal class StandInViewportTransition(override val maxDurationMs: Long) : ViewportTransition
