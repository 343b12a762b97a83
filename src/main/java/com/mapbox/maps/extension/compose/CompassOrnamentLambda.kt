package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.compass.e_2

/**
 * Default compass content: shows the compass with all default settings.
 */
internal val CompassOrnamentLambda: @Composable e_2.() -> Unit = {
  a()
}
