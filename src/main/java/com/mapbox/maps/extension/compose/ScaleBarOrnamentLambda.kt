package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

/**
 * Default scale bar content: shows the scale bar with all default settings.
 */
internal val ScaleBarOrnamentLambda: @Composable MapScaleBarScope.() -> Unit = {
  ScaleBar()
}
