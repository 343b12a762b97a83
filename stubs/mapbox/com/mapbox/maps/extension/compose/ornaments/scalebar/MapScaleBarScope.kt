// Stand-in for the Mapbox Maps compose extension: the ScaleBar ornament's place on the map (an empty box; nothing is drawn).
package com.mapbox.maps.extension.compose.ornaments.scalebar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MapScaleBarScope internal constructor(private val box: BoxScope) {
    @Composable
    fun ScaleBar(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(4.dp), alignment: Alignment = Alignment.TopStart) =
        with(box) { Box(modifier.align(alignment).padding(contentPadding)) }
}
