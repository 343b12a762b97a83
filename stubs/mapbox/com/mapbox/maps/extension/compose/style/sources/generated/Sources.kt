// Stand-in for the Mapbox Maps compose extension: GeoJSON and raster-DEM source states.
package com.mapbox.maps.extension.compose.style.sources.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.StringValue
import com.mapbox.maps.extension.compose.style.putSet
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.SourceState
import java.util.UUID

class GeoJsonSourceState(sourceId: String) : SourceState(sourceId) {
    var data by mutableStateOf(GeoJSONData.DEFAULT)
    var lineMetrics = BooleanValue.INITIAL

    override fun properties() = mutableMapOf("type" to Value("geojson"), "data" to Value(data.data)).apply { putSet("lineMetrics", lineMetrics.value) }
}

class RasterDemSourceState(sourceId: String) : SourceState(sourceId) {
    var url = StringValue.INITIAL
    var tileSize = LongValue.INITIAL

    override fun properties() = mutableMapOf("type" to Value("raster-dem")).apply {
        putSet("url", url.value)
        putSet("tileSize", tileSize.value)
    }
}

@Composable
fun rememberGeoJsonSourceState(key: String? = null, sourceId: String = remember { "geojson-" + UUID.randomUUID() }, init: GeoJsonSourceState.() -> Unit = {}) =
    remember(key, sourceId) { GeoJsonSourceState(sourceId).apply(init) }

@Composable
fun rememberRasterDemSourceState(key: String? = null, sourceId: String = remember { "raster-dem-" + UUID.randomUUID() }, init: RasterDemSourceState.() -> Unit = {}) =
    remember(key, sourceId) { RasterDemSourceState(sourceId).apply(init) }
