/*
 * Renders the activity-type filter as a grid of colour-coded buttons, one for each type the
 * section lists. Which buttons look selected comes only from the view model's current activity
 * types, read again on each composition, and a tap does nothing but hand the type to the view
 * model's update. The grid's height comes from the caller's line count and spacing, with a
 * ceiling, so the block never grows past a fixed size whatever the number of types.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.FilterSection
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

/**
 * 행동 유형 버튼
 * 선택된 항목은 brand_red_primary 배경 + white 텍스트
 * 미선택 항목은 system_gray5 배경 + body_secondary 텍스트
 */

@Composable
internal fun ActivityTypeFilterView(
    section: FilterSection,
    exploreFilterViewModel: ExploreFilterViewModel,
    linesCount: Int,
    lineSpacing: Dp,
) {
    // The section decides which types appear and in what order.
    val availableTypes = section.activityTypes
    // Four buttons per row, so eight types fill two rows.
    val columns = 4
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_tiny),
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The height is linesCount times lineSpacing in dp, capped at 100. With the caller's 3
        // lines of 55dp that gives 165, so the grid is 100dp tall, and any rows past that height
        // scroll inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
            modifier = Modifier.height(min((linesCount.toFloat() * lineSpacing.value), 100f).dp)
        ) {
            // An empty type list leaves an empty grid, but it still takes its fixed height.
            items(availableTypes) { type ->
                val isSelected = exploreFilterViewModel.activityTypes.contains(type)
                // The tap only forwards the type. Whether this adds, removes or replaces a
                // selection is up to update.
                Button(
                    onClick = { exploreFilterViewModel.update(activityType = type) },
                    elevation = null,
                    colors = ButtonDefaults.buttonColors(
                        if (isSelected) colorResource(R.color.brand_red_primary) else colorResource(
                            R.color.system_gray5
                        ),
                        contentColor = if (isSelected) colorResource(R.color.text_white) else colorResource(
                            R.color.text_body_secondary
                        )
                    )
                ) {
                    // The label comes from the type's string resource. Text that needs more than
                    // two lines is cut off.
                    Text(
                        stringResource(type.stringID),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        maxLines = 2
                    )
                }
            }
        }
    }
}
