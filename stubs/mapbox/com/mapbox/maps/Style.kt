// Stand-in for the Mapbox Maps SDK v11: a map style kept as data (layers, sources, images, terrain); nothing renders it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value

/**
 * Keeps layers, sources, terrain and images as plain maps of Values. A read reports EXPRESSION for
 * a list, CONSTANT for any other value and UNDEFINED when missing. Setting a layer property fails
 * only for a missing layer.
 */
enum class StylePropertyValueKind { UNDEFINED, CONSTANT, EXPRESSION, TRANSITION }

class StylePropertyValue(val value: Value, val kind: StylePropertyValueKind)

class StyleObjectInfo(val id: String, val type: String)

class Style internal constructor(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val layers = LinkedHashMap<String, MutableMap<String, Value>>()
    private val sources = LinkedHashMap<String, MutableMap<String, Value>>()
    private val terrain = HashMap<String, Value>()
    internal val images = HashMap<String, Bitmap>()

    val styleLayers get() = layers.map { (id, props) -> StyleObjectInfo(id, props["type"]?.contents as? String ?: "") }

    /** Adds or replaces a layer ("type" among its properties). */
    internal fun putLayer(id: String, properties: Map<String, Value>) {
        layers[id] = properties.toMutableMap()
    }

    internal fun removeLayer(id: String) = layers.remove(id)

    internal fun putSource(id: String, properties: Map<String, Value>) {
        sources.getOrPut(id) { HashMap() }.putAll(properties)
    }

    private fun property(map: Map<String, Value>?, name: String): StylePropertyValue {
        val value = map?.get(name) ?: return StylePropertyValue(Value(null), StylePropertyValueKind.UNDEFINED)
        return StylePropertyValue(value, if (value.contents is List<*>) StylePropertyValueKind.EXPRESSION else StylePropertyValueKind.CONSTANT)
    }

    fun getStyleLayerProperty(layerId: String, property: String) = property(layers[layerId], property)

    fun getStyleSourceProperty(sourceId: String, property: String) = property(sources[sourceId], property)

    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> {
        val layer = layers[layerId] ?: return Expected("Layer $layerId is not in the style.", null)
        layer[property] = value
        return Expected(null, None.getInstance())
    }

    fun setStyleTerrainProperty(property: String, value: Value): Expected<String, None> {
        terrain[property] = value
        return Expected(null, None.getInstance())
    }

    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> {
        images[imageId] = bitmap
        return Expected(null, None.getInstance())
    }
}
