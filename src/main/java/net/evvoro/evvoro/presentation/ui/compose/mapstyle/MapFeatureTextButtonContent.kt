/*
 * Lays out one map feature's icon and title in a centered column, taking both from the MapFeature
 * given at construction. The invoke operator has the shape of a button's RowScope content lambda,
 * so an instance can be passed as a text button's content.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.MapFeature
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * Content of a map feature button: the feature icon on a rounded background, with its title below.
 */
class MapFeatureTextButtonContent(
    private val feature: MapFeature,
) {

    @Composable
    operator fun invoke(
        textButton: RowScope,
    ) {
        CenterColumn {
            // The tile's size comes from the icon's size_x_large plus spacing_x_large padding on
            // each side. The background is applied before the padding, so the gray rounded shape
            // covers the padded area too.
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.system_gray5),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                    )
                    .padding(dimensionResource(R.dimen.spacing_x_large)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon uses the feature's title string as its contentDescription, the same
                // string the Text below shows.
                Icon(
                    painter = painterResource(feature.iconDrawableID),
                    contentDescription = stringResource(feature.titleID),
                    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                )
            }
            // TextAlign.Center centers each line within the text's own width, which matters when a
            // long title wraps onto several lines.
            Text(
                text = stringResource(feature.titleID),
                fontSize = fontDimensionResource(R.dimen.body_small),
                style = TextStyle(textAlign = TextAlign.Center),
            )
        }
    }
}
