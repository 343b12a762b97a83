/*
 * Supplies two composable slots for an onboarding screen: one that draws nothing, and one that
 * draws a left chevron icon tinted with the body text color.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R

@Composable
fun emptyContent() { }

@Composable
fun backIconContent() {
    // The icon has no content description, so screen readers get no label for it.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = colorResource(R.color.text_body)
    )
}
