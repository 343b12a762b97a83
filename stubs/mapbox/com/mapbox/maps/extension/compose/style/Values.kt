// Stand-in for the Mapbox Maps compose extension: typed style property values (INITIAL leaves the style's own value) and the MapStyle composable, which loads a style into the map with its terrain.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.style.terrain.generated.TerrainState

/**
 * Wraps typed values in Value, with INITIAL holding null so that putSet leaves the property out.
 * MapStyle calls loadStyle after every composition, and when the terrain has a raster DEM source
 * it adds that source and points the terrain at it.
 */
data class BooleanValue(val value: Value) {
    constructor(value: Boolean) : this(Value(value))

    companion object { @JvmField val INITIAL = BooleanValue(Value(null)) }
}

data class DoubleValue(val value: Value) {
    constructor(value: Double) : this(Value(value))

    companion object { @JvmField val INITIAL = DoubleValue(Value(null)) }
}

data class LongValue(val value: Value) {
    constructor(value: Long) : this(Value(value))

    companion object { @JvmField val INITIAL = LongValue(Value(null)) }
}

data class StringValue(val value: Value) {
    constructor(value: String) : this(Value(value))

    companion object { @JvmField val INITIAL = StringValue(Value(null)) }
}

data class ColorValue(val value: Value) {
    companion object { @JvmField val INITIAL = ColorValue(Value(null)) }
}

/** Adds the non-INITIAL values to a property map. */
internal fun MutableMap<String, Value>.putSet(name: String, value: Value) {
    if (value.contents != null) put(name, value)
}

class StyleState {
    var terrainState = TerrainState.disabled
}

@Composable
fun rememberStyleState(init: StyleState.() -> Unit = {}) = remember { StyleState().apply(init) }

@Composable
fun MapStyle(style: String, styleState: StyleState = rememberStyleState()) {
    val map = LocalMapView.current.mapboxMap
    SideEffect {
        map.loadStyle(style)
        styleState.terrainState.rasterDemSourceState?.let { source ->
            map.style?.putSource(source.sourceId, source.properties())
            map.setStyleTerrainProperty("source", Value(source.sourceId))
            styleState.terrainState.exaggeration.value.contents?.let { map.setStyleTerrainProperty("exaggeration", Value(it)) }
        }
    }
}
