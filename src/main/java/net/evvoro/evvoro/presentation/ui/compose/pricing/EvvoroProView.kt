/*
 * Shows the "Evvoro Pro" label in a centred row, followed by a pro badge when isPro is true or
 * the classic pro icon otherwise. The single size value drives both the text typography and the
 * icon's square dimensions, so the two scale together.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getEvvoroTypography

/**
 * The color default is read from a resource during composition, so callers who omit it get the pro
 * blue.
 */
@Composable
fun EvvoroProView(
    size: Dp,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.pro_blue),
    isPro: Boolean = false,
) {
    CenterRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Text(
            text = "Evvoro Pro",
            color = color,
            style = size.getEvvoroTypography(),
        )

        when {
            // ProBadge gets no size, so only the icon branch follows the size argument.
            isPro -> ProBadge()
            else -> Image(
                painter = painterResource(R.drawable.ic_pro_icon_classic),
                contentDescription = "Evvoro Pro",
                modifier = Modifier.size(size)
            )
        }
    }
}
