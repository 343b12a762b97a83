// Stand-in for the Mapbox Maps SDK v11: builders for where a view annotation stands.
package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit) = ViewAnnotationOptions.Builder().apply(block).build()

fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry) = apply { annotatedGeometry = geometry }

fun ViewAnnotationOptions.Builder.annotationAnchor(block: ViewAnnotationAnchorConfig.Builder.() -> Unit) =
    variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply(block).build()))
