// Stand-in for the Mapbox Maps compose extension: a line layer, kept in the map's style with its source (nothing draws it).
package com.mapbox.maps.extension.compose.style.layers.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.putSet
import com.mapbox.maps.extension.compose.style.sources.SourceState
import java.util.UUID

/**
 * Rebuilds the layer's properties on each composition, leaving out unset values, then writes the
 * source and the layer into the current style if one is loaded. Leaving composition removes the
 * layer but keeps its source.
 */
data class LineCapValue(val value: Value) {
    companion object { @JvmField val ROUND = LineCapValue(Value("round")) }
}

data class LineJoinValue(val value: Value) {
    companion object { @JvmField val ROUND = LineJoinValue(Value("round")) }
}

class LineLayerState {
    var lineCap = LineCapValue(Value(null))
    var lineJoin = LineJoinValue(Value(null))
    var lineColor = ColorValue.INITIAL
    var lineWidth = DoubleValue.INITIAL
    var lineGradient = ColorValue.INITIAL
}

@Composable
fun LineLayer(sourceState: SourceState, layerId: String = remember { "line-" + UUID.randomUUID() }, init: LineLayerState.() -> Unit = {}) {
    val map = LocalMapView.current.mapboxMap
    val state = LineLayerState().apply(init)
    val layer = mutableMapOf("type" to Value("line"), "source" to Value(sourceState.sourceId)).apply {
        putSet("line-cap", state.lineCap.value)
        putSet("line-join", state.lineJoin.value)
        putSet("line-color", state.lineColor.value)
        putSet("line-width", state.lineWidth.value)
        putSet("line-gradient", state.lineGradient.value)
    }
    val source = sourceState.properties()
    SideEffect {
        map.style?.putSource(sourceState.sourceId, source)
        map.style?.putLayer(layerId, layer)
    }
    DisposableEffect(layerId) { onDispose { map.style?.removeLayer(layerId) } }
}
