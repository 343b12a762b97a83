/*
 * Builds two pieces of the profile screen in Compose: a round image ringed by an animated progress
 * arc, and a tappable card showing how many trails the user has completed.
 * CircularProgressWithImage stacks a Canvas arc over a circle-clipped image inside one fixed-size
 * Box. CompletedTrailsSection reads progressScenario and engagement from UserViewModel during
 * composition. It shows a spinner while a scenario is active, otherwise the count or an
 * unavailable label. Tapping the card hands a new TrailsFragment to the caller's pushFragment
 * callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.fragment.TrailsFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * progress is treated as a fraction of a full turn because the sweep is 360 times it, so 0.25
 * draws a 90 degree arc and 1 closes the ring.
 */
@Composable
private fun CircularProgressWithImage(progress: Float, modifier: Modifier = Modifier) {
    // The 60dp size is applied after the caller's modifier, and every layer inside fills this box.
    val figmaModifier = modifier.size(60.dp)

    // When progress changes, animateFloatAsState animates from the previous value to the new
    // target, so the arc grows smoothly instead of jumping.
    val animatedProgress by animateFloatAsState(targetValue = progress)
    val progressColor = colorResource(id = R.color.brand_red_05)
    val colorTint = colorResource(id = R.color.bg_progress_shadow)

    Box(
        modifier = figmaModifier,
        contentAlignment = Alignment.Center
    ) {
        // The image is clipped to a circle before its border and shadow are added. The 5dp
        // translucent white border sits under the 5dp arc stroke drawn on top.
        Image(
            painter = painterResource(id = R.drawable.ic_circle_mountain),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .border(5.dp, Color.White.copy(alpha = 0.65f), CircleShape)
                .dropFigmaAdaptiveShadow(
                    CircleShape,
                    colorTint.copy(alpha = 0.2f),
                    dimensionResource(R.dimen.radius_x_small),
                    4
                ),
            contentScale = ContentScale.Fit
        )

        // The arc is inset by half the stroke width and starts at the top.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .padding(2.5.dp)
            .rotate(-90f)) {
            // Because of the -90 degree rotation, startAngle 0 lands at twelve o'clock and a
            // positive sweep runs clockwise. For example, 0.5 sweeps 180 degrees from the top to
            // the bottom.
            drawArc(
                color = progressColor,
                startAngle = 0f,
                sweepAngle = 360 * animatedProgress,
                useCenter = false,
                style = Stroke(width = 5.dp.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
/**
 * The caller supplies the layout modifier and decides how the pushed fragment is shown.
 */
@Composable
fun CompletedTrailsSection(
    userViewModel: UserViewModel,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit,
) {
    val padding = dimensionResource(id = R.dimen.spacing_x_large)
    // The whole card is one TextButton, so a tap anywhere opens the completed-trails list. That
    // list is built from TrailSource.Completed with an empty list.
    TextButton(
        onClick = { pushFragment.invoke(TrailsFragment.newInstance(TrailSource.Completed(emptyList()))) },
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large)),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = colorResource(id = R.color.secondary_system_grouped_background),
            contentColor = colorResource(id = R.color.text_body)
        ),
        contentPadding = PaddingValues(padding)
    ) {
        CenterRow(
            Modifier.fillMaxSize(),
            Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.profile_view_title_completed_trails),
                fontWeight = FontWeight.Medium
            )
            // Any scenario other than NONE replaces the count with a ProgressView.
            if (userViewModel.progressScenario == ProgressScenario.NONE) {
                // apply returns its non-null receiver, so the Elvis fallback runs only when
                // engagement or numCompletedTrails is null. The count is converted with toInt for
                // the string's format argument.
                userViewModel.engagement?.numCompletedTrails?.apply {
                    Text(text = stringResource(
                        id = R.string.profile_view_text_num_completed_trails,
                        this.toInt()
                    ))
                } ?: Text(
                    text = stringResource(id = R.string.general_unavailable_data),
                    fontWeight = FontWeight.Medium
                )
            } else {
                ProgressView()
            }
        }
    }
}
