package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope

/**
 * Default attribution content: shows the attribution with all default settings.
 */
internal val AttributionOrnamentLambda: @Composable MapAttributionScope.() -> Unit = {
  Attribution()
}
