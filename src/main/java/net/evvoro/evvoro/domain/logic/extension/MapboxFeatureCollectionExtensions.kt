/*
 * Merges all LineString features of a collection into a single LineString feature whose
 * coordinates follow feature order, turning several line segments into one continuous line.
 */
package net.evvoro.evvoro.domain.logic.extension

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import net.evvoro.evvoro.presentation.util.DateUtils

/**
 * Returns null when the collection has no features. Features of other geometry types are ignored,
 * and the new feature takes the first feature's properties and DateUtils.now() as a string id.
 */
fun FeatureCollection.getOneLineFeatureCollection(): FeatureCollection? =
    this.features()?.takeIf { it.isNotEmpty() }?.mapNotNull {
        if (it.geometry() is LineString) {
            it.geometry() as LineString
        } else {
            null
        }
    }?.let {
        listOf(
            it.map { point -> point.coordinates() }.flatten(),
        )
    }?.flatten()?.let { listPoint ->
        val prop = this.features()?.firstOrNull()?.properties()
        val newFeature =
            Feature.fromGeometry(
                LineString.fromLngLats(
                    listPoint.map {
                        // Points are rebuilt so that altitude is kept only where the source point
                        // has one.
                        if (it.hasAltitude()) {
                            Point.fromLngLat(it.longitude(), it.latitude(), it.altitude())
                        } else {
                            Point.fromLngLat(it.longitude(), it.latitude())
                        }
                    },
                ),
                prop,
                DateUtils.now().toString(),
            )
        FeatureCollection.fromFeatures(listOf(newFeature))
    }
