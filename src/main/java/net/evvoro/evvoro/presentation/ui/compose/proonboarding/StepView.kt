/*
 * Draws a horizontal step indicator: count numbered circles in a row, joined by gray divider
 * lines. Circles up to and including index activeCount use the full gray5 color, and later ones
 * use 40% alpha. The numbers shown start at one, while activeCount is compared against indices
 * that start at zero.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun StepView(count: Int, activeCount: Int) {
    // With count 4 and activeCount 1, circles 1 and 2 are opaque and circles 3 and 4 are faded. A
    // count of zero or less draws nothing, and an activeCount below zero fades every circle.
    CenterRow {
        (0 until count).forEach { i ->
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(
                        colorResource(R.color.system_gray5).copy(
                            alpha = if (i <= activeCount) 1f else 0.4f
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = (i + 1).toString(),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    color = colorResource(R.color.system_gray),
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Connector line between consecutive steps
            if(i+1 < count) {
                // The guard above adds count minus one dividers, so no line follows the last
                // circle.
                Divider(modifier = Modifier
                    .width(dimensionResource(R.dimen.size_2x_large)),
                    thickness = dimensionResource(R.dimen.border_large),
                    color = colorResource(R.color.system_gray)
                )
            }
        }
    }
}
