package com.mapbox.maps.extension.compose

import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body: runs [block] in the effect's scope with the given map view.
 */
internal fun MapEffectBlock(block: suspend CoroutineScope.(MapView) -> Unit, view: MapView): suspend CoroutineScope.() -> Unit = {
  block(view)
}
