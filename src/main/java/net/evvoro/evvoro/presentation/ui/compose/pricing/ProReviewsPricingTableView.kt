/*
 * Provides the cells for the Pro comparison table: a ProBadge and two check-mark icons. The two
 * icons differ only in background color, pro_blue or text_body_tertiary. Each is a RowScope body,
 * so the caller's Row places them side by side.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge

@Composable
private fun proBadgeContent(
    rowScope: RowScope,
) {
    ProBadge()
}

@Composable
private fun checkIconBlueContent(
    rowScope: RowScope,
) {
    // Modifier order matters here. size fixes the square first, and background fills that whole
    // square with shape o1.i_2.a. padding then insets only the drawn icon, so the white check sits
    // inside a colored badge with a spacing_2x_small margin. Putting padding before background
    // would shrink the colored area.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_check,
        ),
        contentDescription = null,
        modifier = Modifier.size(
            size = dimensionResource(
                id = R.dimen.size_x_medium,
            ),
        ).background(
            color = colorResource(
                id = R.color.pro_blue,
            ),
            shape = o1.i_2.a,
        ).padding(
            all = dimensionResource(
                id = R.dimen.spacing_2x_small,
            ),
        ),
        tint = colorResource(
            id = R.color.white,
        ),
    )
}

@Composable
private fun checkIconWhiteContent(
    rowScope: RowScope,
) {
    // Same layout as checkIconBlueContent, with only the background color changed, so layout edits
    // usually belong in both.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_check,
        ),
        contentDescription = null,
        modifier = Modifier.size(
            size = dimensionResource(
                id = R.dimen.size_x_medium,
            ),
        ).background(
            color = colorResource(
                id = R.color.text_body_tertiary,
            ),
            shape = o1.i_2.a,
        ).padding(
            all = dimensionResource(
                id = R.dimen.spacing_2x_small,
            ),
        ),
        tint = colorResource(
            id = R.color.white,
        ),
    )
}
