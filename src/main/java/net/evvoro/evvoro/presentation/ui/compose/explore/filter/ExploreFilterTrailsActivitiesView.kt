/*
 * Supplies the list-item header for the filters section, shown as secondary-colored localized text
 * spanning the full row with spacing around it.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

@Composable
fun LazyItemScope.filtersTitleItem() {
    Text(
        text = stringResource(R.string.explore_filter_trails_activities_view_title_filters),
        color = colorResource(R.color.text_body_secondary),
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                dimensionResource(R.dimen.spacing_x_large)
            )
    )
}
