/*
 * Draws circular progress indicators: an indeterminate spinner, optionally centered in all
 * available space, and a determinate ring that lays a colored arc over a full gray track with an
 * optional bold label in the middle. Both indeterminate paths go through one private helper, so
 * padding, size, color and stroke are applied the same way.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import net.evvoro.evvoro.R

/**
 * The caller's modifier reaches the indicator, not the Box, so the skeleton Box always fills the
 * maximum size whatever modifier is passed.
 */
@Composable
fun ProgressView(
    modifier: Modifier = Modifier,
    showLoadingSkeleton: Boolean = false,
    padding: Dp = dimensionResource(R.dimen.spacing_x_large),
    iconSize: Dp = dimensionResource(R.dimen.size_x_large),
    iconColor: Color = colorResource(R.color.system_gray)
) {
    if (showLoadingSkeleton) {
        // Centers the indicator in all available space
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DefaultCircularProgressIndicator(modifier, padding, iconSize, iconColor)
        }
    } else {
        DefaultCircularProgressIndicator(modifier, padding, iconSize, iconColor)
    }
}

/**
 * Here iconSize is the stroke width and backgroundIconSize the ring's diameter, and textColor
 * follows iconColor unless it is set.
 */
@Composable
fun ProgressView(
    progress: Float,
    modifier: Modifier = Modifier,
    backgroundIconSize: Dp = dimensionResource(R.dimen.size_x_large),
    iconColor: Color = colorResource(R.color.system_green),
    iconSize: Dp = dimensionResource(R.dimen.border_large),
    titleText: String = "",
    textColor: Color = iconColor
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Full gray ring drawn as the track behind the progress arc
        CircularProgressIndicator(
            progress = 1.0f,
            modifier = modifier
                .size(backgroundIconSize),
            color = colorResource(R.color.system_gray),
            strokeWidth = iconSize
        )
        // This arc is drawn after the track, so it paints on top; with progress 0.25, a quarter of
        // the ring shows iconColor over the gray.
        CircularProgressIndicator(
            progress = progress,
            modifier = modifier
                .size(backgroundIconSize),
            color = iconColor,
            strokeWidth = iconSize
        )
        // A blank title such as "  " is skipped, so no empty Text is laid out.
        if (titleText.isNotBlank()) {
            Text(
                text = titleText,
                color = textColor,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun DefaultCircularProgressIndicator(
    modifier: Modifier = Modifier,
    padding: Dp = dimensionResource(R.dimen.spacing_x_large),
    iconSize: Dp = dimensionResource(R.dimen.size_x_large),
    iconColor: Color = colorResource(R.color.system_gray)
) {
    // Padding comes before size, so it adds space around the iconSize indicator rather than
    // shrinking it, and the stroke stays border_large whatever iconSize is.
    CircularProgressIndicator(
        modifier = modifier
            .padding(padding)
            .size(iconSize),
        color = iconColor,
        strokeWidth = dimensionResource(R.dimen.border_large)
    )
}
