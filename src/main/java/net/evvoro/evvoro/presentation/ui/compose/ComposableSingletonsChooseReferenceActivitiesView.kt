/*
 * Draws a close icon from the ic_times drawable, tinted with the brand red primary color and
 * described as close for accessibility.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R

@Composable
internal fun renderCloseButton() {
    Icon(
        painter = painterResource(R.drawable.ic_times),
        contentDescription = "close",
        tint = colorResource(R.color.brand_red_primary)
    )
}
