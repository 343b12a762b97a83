/*
 * Draws a decorative left chevron icon with no content description, tinted with the brand red
 * colour resolved through SharedLookup.
 */
package net.evvoro.evvoro.presentation.ui.activity.widget

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.SharedLookup
import net.evvoro.evvoro.R

@Composable
fun renderChevronIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = SharedLookup.resolveColor(R.color.brand_red_primary)
    )
}
