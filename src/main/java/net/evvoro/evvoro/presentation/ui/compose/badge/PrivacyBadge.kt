/*
 * Shows a privacy setting as a gray rounded pill. The pill holds an optional icon and a label,
 * both taken from the Privacy value.
 */
package net.evvoro.evvoro.presentation.ui.compose.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun PrivacyBadge(privacy: Privacy, modifier: Modifier) {
    // The caller's modifier comes first in the chain, so its sizing or placement wraps the gray
    // background. The background is drawn before the horizontal padding, so the fill covers that
    // padding.
    CenterRow(
        modifier = modifier.background(
            colorResource(id = R.color.system_gray),
            RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_small))
        )
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_medium)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
    ) {
        // Privacy values with no drawableId render text only, and the spacedBy gap then adds no
        // space because it applies only between children.
        privacy.drawableId?.let {
            // The icon reuses the label string as its content description.
            Icon(
                painter = painterResource(it),
                contentDescription = stringResource(privacy.stringId),
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_small)),
                tint = colorResource(id = R.color.white)
            )
        }

        Text(
            text = stringResource(privacy.stringId),
            color = colorResource(id = R.color.text_white),
            fontSize = fontDimensionResource(id = R.dimen.caption12)
        )
    }
}
