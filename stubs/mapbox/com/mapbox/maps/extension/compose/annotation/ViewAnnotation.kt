// Stand-in for the Mapbox Maps compose extension: shows composable content at a map point, placed by its anchor and offsets.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.LocalMapView

/**
 * Places content only for a Point geometry and uses just the first variable anchor; the SDK also
 * annotates other geometries and chooses among the anchors.
 */
@Composable
fun ViewAnnotation(options: ViewAnnotationOptions, content: @Composable () -> Unit) {
    val map = LocalMapView.current.mapboxMap
    val point = options.annotatedGeometry as? Point ?: return
    val anchor = options.variableAnchors.firstOrNull()
    val name = (anchor?.anchor ?: ViewAnnotationAnchor.CENTER).name
    Box(Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        layout(placeable.width, placeable.height) {
            val at = map.pixelForCoordinate(point)
            val fx = if ("LEFT" in name) 0.0 else if ("RIGHT" in name) 1.0 else 0.5
            val fy = if ("TOP" in name) 0.0 else if ("BOTTOM" in name) 1.0 else 0.5
            placeable.place(
                (at.x - fx * placeable.width + (anchor?.offsetX ?: 0.0)).toInt(),
                (at.y - fy * placeable.height - (anchor?.offsetY ?: 0.0)).toInt()
            )
        }
    }) { content() }
}
