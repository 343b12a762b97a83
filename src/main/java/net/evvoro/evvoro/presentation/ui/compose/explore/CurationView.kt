/*
 * Draws one curation card. A modifier chain built from dimension and color resources wraps a
 * column. The column holds an image fed from the curation's imageURL, with a box holding the title
 * below it. Each modifier step takes the previous step's result as its first argument, so the
 * order of these lines sets the order in which the steps apply. Tapping through the final modifier
 * calls show with the curation URI.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun CurationView(curation: ExploreCuration, show:  (uri: android.net.Uri, options: WebViewOptions) -> Unit) {

    // The radius_medium dimension feeds this step, the border step and the background step, so
    // changing it changes all three together.
    val clippedModifier = Modifier
        .size(102.dp, 125.dp)
        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
    val borderedModifier = clippedModifier.border(
        dimensionResource(R.dimen.border_medium),
        colorResource(R.color.separator),
        RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
    )
    val backgroundColor = colorResource(R.color.bg_system)
    val backgroundModifier = borderedModifier.background(backgroundColor, RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
    // The lambda calls show with curationUri and a new default WebViewOptions each time it runs.
    val clickableModifier = backgroundModifier.clickable(true, null) {
        show(curation.curationUri, WebViewOptions())
    }
    CenterColumn(clickableModifier, Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))) {
        // The image and the title box start fresh Modifier chains, so the card's clipping, border
        // and background steps never reach them.
        val aspectRatio = 1.5f
        // The image URL is handed over as a lambda; a spinner shows while it loads.
        GlideImage(
            { curation.imageURL },
            Modifier.fillMaxWidth(1f).aspectRatio(aspectRatio),
            loading = curationImageLoading,
        )

        // The title box also starts from Modifier. It uses spacing_medium twice: once in this
        // step and once as the last argument of the next step.
        val paddedModifier = Modifier.fillMaxWidth(1f).weight(1f)
            .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
        val boxModifier = paddedModifier.padding(bottom = dimensionResource(R.dimen.spacing_medium))
        Box(modifier = boxModifier, contentAlignment = Alignment.CenterStart) {

            // Titles longer than two lines are cut off with an ellipsis. The font size comes from
            // the caption12 dimension through fontDimensionResource.
            Text(
                text = curation.title,
                fontSize = fontDimensionResource(R.dimen.caption12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }

}
