/*
 * Draws one row of a lazy list of map sources as an outlined button that holds a thumbnail, the
 * source's name and a round check mark. Every row shares one MutableState that holds the selected
 * source. Each row compares its own item with that state to choose its border, colors, text weight
 * and check fill. A click writes the row's item into the state, so every row that reads it
 * recomposes and the highlight moves. The invoke operator takes a LazyItemScope and an index,
 * which matches the item content lambda of LazyListScope.items(count).
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.map.extensions.getDrawableID
import net.evvoro.evvoro.data.map.extensions.getStringID
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

/**
 * List item for one map source; clicking it makes that source the selected one.
 */
class MapSourceItem(
    private val items: List<MapSource>,
    private val selectedMapSource: MutableState<MapSource>,
) {

    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
    ) {
        // Looks the item up by position, so the caller's item count must not exceed items.size, or
        // this throws IndexOutOfBoundsException.
        val item = items[index]
        // Uses equals against the shared state, so if items held two equal sources, both rows
        // would show as selected.
        val isSelected = selectedMapSource.value == item
        // Selected rows get the wider border_x_large stroke in brand red, and other rows get
        // border_medium in the separator color; contentPadding applies the same spacing_medium on
        // all four sides.
        OutlinedButton(
            onClick = { selectedMapSource.value = item },
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
            border = BorderStroke(
                width = dimensionResource(if (isSelected) R.dimen.border_x_large else R.dimen.border_medium),
                color = colorResource(if (isSelected) R.color.brand_red_primary else R.color.separator),
            ),
            contentPadding = dimensionResource(R.dimen.spacing_medium).let { spacing ->
                PaddingValues(spacing, spacing, spacing, spacing)
            },
            colors = ButtonDefaults.outlinedButtonDefaultColors(),
        ) {
            // Spaces the thumbnail, the name block and the check mark spacing_x_large apart across
            // the full button width.
            CenterRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_x_large),
                ),
            ) {
                // The thumbnail is fixed at 56 dp and clipped to small rounded corners, and it
                // uses the same string for contentDescription as the visible name.
                Image(
                    painter = painterResource(item.getDrawableID()),
                    contentDescription = stringResource(item.getStringID()),
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))),
                    contentScale = ContentScale.Crop,
                )
                // Weight 1f gives the name block all the width left after the thumbnail and icon,
                // which pushes the check mark to the row's end.
                CenterRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_x_large),
                    ),
                ) {
                    // The font weight switches between two values on isSelected, so the selected
                    // source's name stands out from the others.
                    Text(
                        text = stringResource(item.getStringID()),
                        fontSize = fontDimensionResource(R.dimen.body_small),
                        fontWeight = if (isSelected) {
                            FontWeight.SemiBold
                        } else {
                            FontWeight.Normal
                        },
                    )
                }
                // The check icon is drawn in every row, and only its fill and ring colors follow
                // isSelected. Modifier order matters here: the background and border come before
                // the padding, so the circle wraps the icon plus spacing_x_small on each side.
                // Selected rows get a filled brand-red circle, and the others get a transparent
                // fill with a separator-colored ring.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = colorResource(
                                if (isSelected) R.color.brand_red_primary else R.color.transparent,
                            ),
                            shape = CircleShape,
                        )
                        .border(
                            width = dimensionResource(R.dimen.border_medium),
                            color = colorResource(
                                if (isSelected) R.color.brand_red_primary else R.color.separator,
                            ),
                            shape = CircleShape,
                        )
                        .padding(dimensionResource(R.dimen.spacing_x_small)),
                    tint = colorResource(R.color.bg_system),
                )
            }
        }
    }
}
