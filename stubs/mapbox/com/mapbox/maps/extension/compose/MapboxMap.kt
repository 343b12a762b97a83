// Stand-in for the Mapbox Maps compose extension: the MapboxMap composable, a plain Box around the stand-in MapView (nothing draws a map) that hands the view to its style, content and effects.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.standard.MapboxStandardStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlinx.coroutines.CoroutineScope

internal val LocalMapView = staticCompositionLocalOf<MapView> { error("Only inside a MapboxMap") }

/** Receiver of a MapboxMap's content. */
object MapboxMapScope

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = { Compass() },
    scaleBar: @Composable MapScaleBarScope.() -> Unit = { ScaleBar() },
    logo: @Composable MapLogoScope.() -> Unit = { Logo() },
    attribution: @Composable MapAttributionScope.() -> Unit = { Attribution() },
    mapViewportState: MapViewportState = rememberMapViewportState(),
    onMapClickListener: OnMapClickListener? = null,
    style: @Composable () -> Unit = { MapboxStandardStyle() },
    content: (@Composable MapboxMapScope.() -> Unit)? = null
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    Box(modifier.pointerInput(onMapClickListener) {
        // Taps are the only gesture handled here, and the listener's Boolean result is ignored;
        // the real MapboxMap also pans, zooms and rotates the camera on gestures, which nothing
        // here does.
        detectTapGestures { onMapClickListener?.onMapClick(mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(it.x.toDouble(), it.y.toDouble()))) }
    }) {
        AndroidView({ mapView }, Modifier.matchParentSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            style()
            content?.invoke(MapboxMapScope)
        }
        MapCompassScope(this).compass()
        MapScaleBarScope(this).scaleBar()
        MapLogoScope(this).logo()
        MapAttributionScope(this).attribution()
    }
    LaunchedEffect(mapViewportState) { mapViewportState.attach(mapView) }
}

/** Runs block with the map view when key1 changes (and first). */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1) { block(mapView) }
}
