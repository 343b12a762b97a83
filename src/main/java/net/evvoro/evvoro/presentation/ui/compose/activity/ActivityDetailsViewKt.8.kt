/*
 * Private composables for an activity details screen: pill-shaped chips for a flow row, an
 * icon-and-text label that can show a spinner instead of its text, and the activity's track image.
 * The track image view reads three values from ActivityViewModel: the image progress scenario, the
 * track bitmap and the activity, which is passed on to MainActivity when the image is tapped.
 * resetMetadataResult replaces a text/error/payload triple held in a MutableState.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

// Content of the metadata flow row: one highlighted, single-line chip per label
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.FlowRowChips(
    items: List<String>,
) {
    // The bottom padding comes before the background, so the gap between rows stays untinted,
    // while the inner padding comes after it, so the tint surrounds the text.
    // RoundedCornerShape(50) means 50 percent corners, giving round pill ends, and long labels
    // stay on one line instead of wrapping.
    items.forEach { item ->
        Text(
            text = item,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_x_small))
                .background(
                    color = colorResource(R.color.brand_highlight).copy(alpha = 0.15f),
                    shape = RoundedCornerShape(50)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_small)
                ),
            color = colorResource(R.color.brand_red_primary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1
        )
    }
}

// Clears the metadata result: empty text, a fresh error and no payload
private fun resetMetadataResult(state: MutableState<Triple<String, Error?, Any?>>) {
    // The whole triple is swapped in one assignment, so readers of the state see all three fields
    // change together.
    state.value = Triple("", Error(), null)
}

/**
 * The icon is always drawn, and the label doubles as its content description, so the row keeps an
 * accessible name while the text is replaced by a spinner.
 */
@Composable
private fun Label(
    label: String,
    painter: Painter,
    color: Color,
    modifier: Modifier = Modifier,
    withUnderline: Boolean = false,
    loading: Boolean = false,
) {
    CenterRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        Icon(
            painter = painter,
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
            tint = color
        )
        // The spinner uses zero padding and the icon's size so the row keeps roughly the same
        // height when loading ends.
        if (loading) ProgressView(
            padding = 0.dp,
            size = dimensionResource(R.dimen.size_large),
            color = color
        )
        else Text(
            text = label,
            color = color,
            textDecoration = if (withUnderline) TextDecoration.Underline else null,
            style = EvvoroTypography.bodySmallTextStyle()
        )
    }
}

@Composable
private fun ActivityTrackImageView(
    model: ActivityViewModel
) {
    // Only LOADING shows the spinner. Any other scenario falls through to the bitmap, and when the
    // bitmap is null nothing is drawn at all.
    if (model.trackImageProgressScenario == ProgressScenario.LOADING) {
        ProgressView(fillMaxWidth = true)
    } else {
        model.trackImageBitmap?.let { bitmap ->
            // Tapping the track image shows the activity on the map
            val context = LocalContext.current
            // The safe cast means a tap does nothing if the hosting activity is not MainActivity.
            Button(
                onClick = { (context.getActivity() as? MainActivity)?.showActivityOnMap(model.activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .aspectRatio(1.5f),
                contentPadding = PaddingValues(0.dp),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
            ) {
                // Because the button's content padding is zero, the image fills the button's
                // rounded shape. The spinner shows until Glide has loaded the bitmap.
                GlideImage(
                    imageModel = { bitmap },
                    modifier = Modifier.fillMaxSize(),
                    loading = { ProgressView() }
                )
            }
        }
    }
}
