package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

/**
 * Re-runs the map effect for the same key and block.
 */
internal fun MapEffectRestart(key: Any?, block: suspend CoroutineScope.(MapView) -> Unit): @Composable () -> Unit = {
  MapEffect(key, block)
}
