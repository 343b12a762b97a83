/*
 * Renders an introduction card for one MapFeature and takes every string and drawable from the
 * enum's resource IDs. A full-width column with a rounded border and even spacing stacks a gray
 * icon badge, a centered title, a left-aligned description and a 3:2 preview image. The caller's
 * modifier is applied first, so its settings combine with the card's own width, border and
 * padding.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.MapFeature
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

// Bordered card introducing a map feature: icon, title, description and preview image
@Composable
fun MapFeatureView(mapFeature: MapFeature, modifier: Modifier = Modifier) {
    // The border comes before the padding, so the content sits spacing_x_large inside the outline.
    // spacedBy puts that same gap between each of the four children.
    CenterColumn(
        modifier
            .fillMaxWidth()
            .border(
                dimensionResource(R.dimen.border_large),
                colorResource(R.color.separator),
                RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))
            )
            .padding(dimensionResource(R.dimen.spacing_x_large)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // The background is applied before the padding, so the gray rounded shape covers the
        // padding area as well and forms a badge around the icon.
        Box(
            modifier = Modifier
                .background(
                    colorResource(R.color.system_gray5),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(dimensionResource(R.dimen.spacing_x_large)),
            contentAlignment = Alignment.Center
        ) {
            // The feature title doubles as the icon's content description for accessibility. It is
            // separate from the visible introduction title below.
            Icon(
                painter = painterResource(mapFeature.iconDrawableID),
                contentDescription = stringResource(mapFeature.titleID),
                modifier = Modifier.size(dimensionResource(R.dimen.size_x_large))
            )
        }
        Text(
            text = stringResource(mapFeature.introductionTitleID),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The text fills the full width, so Start alignment places it at the card's leading edge
        // instead of inside a narrower centered block.
        Text(
            text = stringResource(mapFeature.descriptionID),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_body_tertiary),
            fontSize = fontDimensionResource(R.dimen.body_small),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        // aspectRatio(1.5f) derives height from width, so a 300 dp wide image is 200 dp tall.
        // Clipping then rounds the image's corners.
        Image(
            painter = painterResource(mapFeature.imageDrawableID),
            contentDescription = stringResource(mapFeature.introductionTitleID),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
        )
    }
}
