/*
 * Provides the two stepping arrows for the elevation profile view: left and right chevrons at the
 * same medium size, both decorative and tinted by the surrounding content color.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import net.evvoro.evvoro.R

@Composable
internal fun RowScope.chevronLeftButton() {
    // The size is set explicitly so that both arrows match, whatever the drawable's intrinsic
    // size.
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
    )
}

@Composable
internal fun RowScope.chevronRightButton() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
    )
}
