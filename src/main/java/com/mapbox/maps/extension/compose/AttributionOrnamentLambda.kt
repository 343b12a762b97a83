package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.c_2

/**
 * Default attribution content: shows the attribution with all default settings.
 */
internal val AttributionOrnamentLambda: @Composable c_2.() -> Unit = {
  a()
}
