package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope

/**
 * Default logo content: shows the logo with all default settings.
 */
internal val LogoOrnamentLambda: @Composable MapLogoScope.() -> Unit = {
  Logo()
}
