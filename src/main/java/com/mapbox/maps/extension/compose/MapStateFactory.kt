/*
 * Builds a d_2 from a_2.h's result, then applies the caller's init to it before returning it.
 */
package com.mapbox.maps.extension.compose

/**
 * Creates a map state with default gesture settings and applies [init] to it.
 * @property init
 */
public class MapStateFactory (
  private val init: (d_2.() -> Unit)
) : () -> d_2 {
  override fun invoke(): d_2 {
    val mapState = d_2(com.mapbox.maps.plugin.gestures.generated.a_2.h(`MapState$1`.a))
    // Runs after construction, so init works on the fully built state.
    mapState.init()
    return mapState
  }
}
