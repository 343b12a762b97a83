/*
 * Collects every point of a GeometryCollection into one flat list, in geometry order, descending
 * into polygon rings, multi-geometries and nested collections by recursion.
 */
package net.evvoro.evvoro.domain.logic.extension

import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

/**
 * Each geometry maps to a list of points, or to null for unmatched types, which mapNotNull drops;
 * the lists are then flattened, so polygon and ring boundaries are lost.
 */
val GeometryCollection.points: List<Point>
    get() =
        this.geometries().mapNotNull { geometry ->
            when (geometry) {
                is Point -> listOf(geometry)
                is LineString -> geometry.coordinates()
                is Polygon -> geometry.coordinates().flatten()
                is MultiPoint -> geometry.coordinates()
                is MultiLineString -> geometry.coordinates().flatten()
                is MultiPolygon -> geometry.coordinates().flatten().flatten()
                is GeometryCollection -> geometry.points
                else -> null
            }
        }.flatten()
