/*
 * Draws a small round Pro marker inside a Box, pinned to the start edge and centered vertically.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import net.evvoro.evvoro.R

/**
 * This needs a BoxScope receiver because align comes from it. clip comes before background so the
 * fill is circular, and the bg_system border rings the dot so it stands apart from whatever it
 * overlaps.
 */
@Composable
fun BoxScope.ProBadge() {
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .size(dimensionResource(R.dimen.size_medium))
            .clip(CircleShape)
            .background(colorResource(R.color.text_info))
            .border(
                width = dimensionResource(R.dimen.border_large),
                color = colorResource(R.color.bg_system),
                shape = CircleShape,
            )
    )
}
