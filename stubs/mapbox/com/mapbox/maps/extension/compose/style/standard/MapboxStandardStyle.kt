// Stand-in for the Mapbox Maps compose extension: the default (Mapbox Standard) style.
package com.mapbox.maps.extension.compose.style.standard

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.style.MapStyle

@Composable
fun MapboxStandardStyle() = MapStyle("mapbox://styles/mapbox/standard")
