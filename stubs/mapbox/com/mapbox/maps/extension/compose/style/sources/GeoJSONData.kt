// Stand-in for the Mapbox Maps compose extension: a style source's state and GeoJSON data for it.
package com.mapbox.maps.extension.compose.style.sources

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry

class GeoJSONData(val data: String) {
    constructor(features: List<Feature>) : this(FeatureCollection.fromFeatures(features).toJson())
    constructor(feature: Feature) : this(feature.toJson())
    constructor(geometry: Geometry) : this(geometry.toJson())

    companion object { @JvmField val DEFAULT = GeoJSONData("") }
}

abstract class SourceState(val sourceId: String) {
    /** The source as style properties ("type" among them). */
    internal abstract fun properties(): Map<String, Value>
}
