// Stand-in for the Mapbox Maps compose extension: the attribution ornament's place on the map (an empty box; nothing is drawn).
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class MapAttributionScope internal constructor(private val box: BoxScope) {
    @Composable
    fun Attribution(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(92.dp, 4.dp, 4.dp, 4.dp),
        alignment: Alignment = Alignment.BottomStart,
        iconColor: Color = Color(0xFF1E8CAB)
    ) = with(box) { Box(modifier.align(alignment).padding(contentPadding)) }
}
