/*
 * Shows a bordered card whose title row toggles the visibility of its content. The expanded state
 * is hoisted: a click only reports `!expanded` through `updateExpanded`, and nothing changes until
 * the caller passes the new value back in. Expanding rotates the chevron with an animation and
 * reveals the content through AnimatedVisibility.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/**
 * Card with a title row that expands or collapses its content when clicked.
 */
@Composable
fun DisclosureCard(
    expanded: Boolean,
    title: String,
    updateExpanded: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // The same radius feeds both the border and the clip, so their corners match.
    val radius = dimensionResource(R.dimen.radius_x_large)
    val shape = RoundedCornerShape(radius)

    // Modifier order matters here. Because clickable comes before border and padding, the whole
    // card, padding included, accepts taps. Because clip comes after padding, it rounds the inner
    // content area rather than the outer edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { updateExpanded(!expanded) }
            .border(
                width = 1.5.dp,
                color = colorResource(R.color.brand_red_light),
                shape = shape
            )
            .padding(dimensionResource(R.dimen.spacing_x_large))
            .clip(shape),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
        horizontalAlignment = Alignment.Start
    ) {
        CenterRow(Modifier.fillMaxWidth()) {
            // `weight(1f)` gives the title all the remaining width, which keeps the chevron at the
            // end for short titles and stops long titles from pushing it off the row.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
            )

            // Animates between 0 and 180 degrees, so the down chevron points up when expanded.
            // Toggling mid-animation continues from the current angle.
            val rotationAngle by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f
            )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = if (expanded) "collapse" else "expand",
                modifier = Modifier
                    .rotate(rotationAngle)
            )
        }

        // Once the collapse animation finishes, the content leaves composition, so any state it
        // remembers is lost and is created fresh on the next expand.
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
