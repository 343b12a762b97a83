package com.mapbox.maps.extension.compose

import com.mapbox.maps.MapView
import kotlinx.coroutines.z_2

/**
 * Effect body: runs [block] in the effect's scope with the given map view.
 */
internal fun MapEffectBlock(block: suspend z_2.(MapView) -> Unit, view: MapView): suspend z_2.() -> Unit = {
  block(view)
}
