package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.logo.a_2

/**
 * Default logo content: shows the logo with all default settings.
 */
internal val LogoOrnamentLambda: @Composable a_2.() -> Unit = {
  a()
}
