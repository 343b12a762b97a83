package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable

/**
 * Default style content: applies the standard style with all default settings.
 */
internal val StandardStyleLambda: @Composable () -> Unit = {
  com.mapbox.maps.extension.compose.style.standard.MapboxStandardStyle()
}
