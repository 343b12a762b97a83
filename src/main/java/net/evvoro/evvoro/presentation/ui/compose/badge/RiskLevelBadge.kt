/*
 * Draws a fixed-style badge that labels a numeric risk level, with a tertiary body color as the
 * background and white text.
 */
package net.evvoro.evvoro.presentation.ui.compose.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
fun RiskLevelBadge(riskLevel: Int) {
    // The number is appended after a space rather than placed through a formatted string resource.
    // For riskLevel 3, the text is the localized label followed by " 3" in every language, and
    // negative or large values print as they are.
    val riskLevelString = stringResource(R.string.general_risk_level) + " $riskLevel"
    Text(
        text = riskLevelString,
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.text_body_tertiary),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_small))
            )
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_medium)),
        color = colorResource(id = R.color.text_white),
        fontSize = fontDimensionResource(id = R.dimen.caption12)
    )
}
