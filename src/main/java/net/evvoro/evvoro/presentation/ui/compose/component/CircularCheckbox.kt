/*
 * Draws a fixed-size circle that is either filled with a check icon or only outlined, depending on
 * `checked`. Its colors come from the given CircularCheckboxStyle, and its size comes from a
 * single dimension resource. The component has no click handling, so callers toggle `checked`
 * themselves.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.CircularCheckboxStyle

/**
 * Circular checkbox with project-specific styling
 */
@Composable
fun CircularCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    style: CircularCheckboxStyle = CircularCheckboxStyle.PRIMARY
) {
    // One size is resolved once and reused for the outer box, both state boxes and the icon, so
    // switching `checked` never changes the layout footprint.
    val size = dimensionResource(R.dimen.size_x_large)

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // Only one of the two inner boxes is composed for a given state.
        if (checked) {
            Box(
                modifier = Modifier
                    .size(size)
                    .background(
                        color = colorResource(style.checkedBackgroundColorID),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The check is 4dp smaller than the circle. If `size` resolves to 24dp, the icon
                // is 20dp, leaving 2dp of fill on each side.
                val iconSize = size - 4.dp
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "checked",
                    modifier = Modifier.size(iconSize),
                    tint = colorResource(style.checkedForegroundColorID)
                )
            }
        } else {
            // The unchecked state has no fill, only a circular border of border_large width in the
            // style's unchecked color.
            Box(
                modifier = Modifier
                    .size(size)
                    .border(
                        width = dimensionResource(R.dimen.border_large),
                        color = colorResource(style.uncheckedBorderColorID),
                        shape = CircleShape
                    )
            )
        }
    }
}
