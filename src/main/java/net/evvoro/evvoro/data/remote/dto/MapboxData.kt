/*
 * Pairs feature collections with elevation profile data and derives map-framing values from them:
 * each pair's first collection is treated as line features and its second as waypoint features.
 * Geometries from every pair are merged into one GeometryCollection, whose points give the
 * bounding box, while the first collections also supply each line's start and end points. Every
 * derived property is a getter, so each read recomputes from the datasets.
 */
package net.evvoro.evvoro.data.remote.dto

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

import net.evvoro.evvoro.domain.logic.extension.points
import net.evvoro.evvoro.presentation.model.ElevationProfileData

data class MapboxData(
    val datasets: List<Pair<FeatureCollection, FeatureCollection>>,
    val elevationProfileData: ElevationProfileData
) {
    /**
     * Flattens the first collection of every pair; features without geometry are skipped and a
     * null feature list adds nothing.
     */
    private val lineGeometries: List<Geometry>
        get() {
            return datasets.flatMap { pair ->
                pair.first.features()?.mapNotNull { it.geometry() } ?: emptyList()
            }
        }

    private val waypointGeometries: List<Geometry>
        get() {
            return datasets.flatMap { pair ->
                pair.second.features()?.mapNotNull { it.geometry() } ?: emptyList()
            }
        }

    /**
     * Returns null when no points exist, because min() and max() would throw on an empty list.
     * Example: points at lng 10, lat 45 and lng 12, lat 44 give west 10, south 44, east 12, north
     * 45.
     */
    val boundingBox: BoundingBox?
        get() {
            val geometryCollection = this.geometryCollection
            val allPoints = geometryCollection.points
            return if (allPoints.isEmpty()) null
            else BoundingBox.fromLngLats(
                allPoints.map { it.longitude() }.min(),
                allPoints.map { it.latitude() }.min(),
                allPoints.map { it.longitude() }.max(),
                allPoints.map { it.latitude() }.max()
            )
        }

    val geometryCollection: GeometryCollection
        get() {
            val lineGeometries = this.lineGeometries
            val waypointGeometries = this.waypointGeometries
            // Line geometries come before waypoint geometries in the combined collection.
            val geometries = lineGeometries + waypointGeometries
            return GeometryCollection.fromGeometries(geometries)
        }

    /**
     * The start point comes from the first coordinate of the first feature and the end point from
     * the last coordinate of the last feature.
     */
    val lineStartEndPoints: List<Triple<Point, Point, Boolean>>
        get() {
            val lineStartEndPoints: MutableList<Triple<Point, Point, Boolean>> = mutableListOf()
            datasets.map { pair ->
                val startPoint =
                    ((pair.first.features()?.firstOrNull()?.geometry() as? LineString)?.coordinates()
                        ?.firstOrNull())
                val endPoint =
                    ((pair.first.features()?.lastOrNull()?.geometry() as? LineString)?.coordinates()
                        ?.lastOrNull())
                // A pair is dropped when either end feature is not a LineString or has no
                // coordinates, so the result can hold fewer entries than datasets.
                if (startPoint != null && endPoint != null) {
                    // The third value tells whether the line's ends lie within 10 meters of each other.
                    Triple(
                        startPoint,
                        endPoint,
                        TurfMeasurement.distance(startPoint, endPoint, "meters") < 10
                    )
                } else
                    null
            }.forEach { if (it != null) lineStartEndPoints.add(it) }
            return lineStartEndPoints
        }
}
