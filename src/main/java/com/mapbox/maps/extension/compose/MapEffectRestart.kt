package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.MapView
import kotlinx.coroutines.z_2

/**
 * Re-runs the map effect for the same key and block.
 */
internal fun MapEffectRestart(key: Any?, block: suspend z_2.(MapView) -> Unit): @Composable () -> Unit = {
  a(key, block)
}
