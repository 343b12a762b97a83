/*
 * Renders a compact Pro marker: the localized pro string in extra-bold caption style, followed by
 * the Pro icon, laid out with CenterRow. Both the text and the icon are fixed to white, so the
 * badge depends on whatever the caller draws behind it for contrast.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/**
 * Badge showing the Pro label next to the Pro icon.
 */
@Composable
fun ProBadge(modifier: Modifier = Modifier) {
    CenterRow(modifier) {
        Text(
            text = stringResource(R.string.pro),
            style = EvvoroTypography.caption12TextStyle(fontWeight = FontWeight.ExtraBold),
            color = colorResource(R.color.white)
        )

        // The icon is sized by size_medium on its own, so changing the caption typography does not
        // resize it.
        Icon(
            painter = painterResource(R.drawable.ic_pro_icon),
            contentDescription = "Evvoro Pro",
            tint = colorResource(R.color.white),
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_medium))
        )
    }
}

/**
 * Small "NEW" label on a brand-red pill, marking a newly added feature.
 */
@Composable
fun NewBadge(modifier: Modifier = Modifier) {
    Text(
        text = "NEW",
        style = EvvoroTypography.caption12TextStyle(fontWeight = FontWeight.ExtraBold),
        color = colorResource(R.color.white),
        modifier = modifier
            .background(colorResource(R.color.brand_red_primary), RoundedCornerShape(50))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_small))
    )
}
