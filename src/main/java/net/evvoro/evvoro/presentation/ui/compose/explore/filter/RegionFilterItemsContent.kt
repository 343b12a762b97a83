/*
 * Draws one region cell of the filter grid. The item at the index is read as a FilterRegion and
 * checked against the view model's selected regions. It is shown as a Button with a brand red
 * background and white text when selected, or gray with secondary text otherwise. A click passes
 * the region to the view model's update. The label is the region's name, resolved through the
 * Context, at caption12 size and limited to two lines.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.SharedLookup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.FilterRegion
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

// Grid cell: a toggle button for one region, highlighted when it is selected.
class RegionFilterItemsContent(
    private val items: List<Any?>,
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val context: Context,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyGridItemScope,
        index: Int,
    ) {
            // Throws ClassCastException if items holds anything other than FilterRegion values.
            val region = items[index] as FilterRegion
            val selected = exploreFilterViewModel.regions.contains(region)
            val contentColor = SharedLookup.resolveColor(
                currentComposer,
                if (selected) R.color.text_white else R.color.text_body_secondary,
            )
            // The fitness-level cell remembers its click handler, but here the click lambda is
            // written inline and is created again on each composition.
            Button(
                onClick = { exploreFilterViewModel.update(regions = region) },
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = SharedLookup.resolveColor(
                        currentComposer,
                        if (selected) R.color.brand_red_primary else R.color.system_gray5,
                    ),
                    contentColor = contentColor,
                ),
                content = {
                    Text(
                        text = region.name(context),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        maxLines = 2,
                    )
                },
            )
    }
}
