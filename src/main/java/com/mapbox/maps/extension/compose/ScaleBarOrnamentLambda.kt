package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.scalebar.a_2

/**
 * Default scale bar content: shows the scale bar with all default settings.
 */
internal val ScaleBarOrnamentLambda: @Composable a_2.() -> Unit = {
  a()
}
