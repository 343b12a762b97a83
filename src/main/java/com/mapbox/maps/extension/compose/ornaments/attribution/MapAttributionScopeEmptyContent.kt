/*
 * Holds a composable lambda that draws nothing, for slots that need no content.
 */
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.runtime.Composable

internal val emptyContent = @Composable {}
