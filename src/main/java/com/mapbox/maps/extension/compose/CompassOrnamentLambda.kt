package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope

/**
 * Default compass content: shows the compass with all default settings.
 */
internal val CompassOrnamentLambda: @Composable MapCompassScope.() -> Unit = {
  Compass()
}
