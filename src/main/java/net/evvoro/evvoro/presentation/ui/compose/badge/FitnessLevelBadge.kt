/*
 * Renders a fitness level as a small rounded text badge. The label text and both colors come from
 * the FitnessLevel value, so each level keeps its own look.
 */
package net.evvoro.evvoro.presentation.ui.compose.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
fun FitnessLevelBadge(
    fitnessLevel: FitnessLevel,
) {
    // description needs a Context, so the composition's LocalContext is read here and the label
    // follows that context's resources.
    val fitnessLevelName = fitnessLevel.description(context = LocalContext.current)
    val fontSize = fontDimensionResource(id = R.dimen.caption12)
    // background is applied before padding, so the colored rounded area also covers the horizontal
    // padding around the text.
    Text(
        text = fitnessLevelName,
        modifier = Modifier
            .background(
                color = colorResource(id = fitnessLevel.backgroundColorID),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_small))
            )
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_medium)),
        color = colorResource(id = fitnessLevel.textColorID),
        fontSize = fontSize
    )
}
