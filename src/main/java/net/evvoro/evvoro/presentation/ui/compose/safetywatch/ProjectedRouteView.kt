/*
 * Loading indicators, section footers and tappable-row contents for the projected-route screen.
 * The two LazyItemScope functions must be called inside a lazy list's item block, and they only
 * show ProgressView. Each row pairs a weighted title with a trailing chevron. The Button variants
 * wrap the matching Item in CenterRow, so the same content can also be placed directly in a
 * caller's Row.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun LazyItemScope.progressItem() {
    ProgressView()
}

@Composable
fun LazyItemScope.progressIndicatorItem() {
    // Identical to progressItem; both render ProgressView with no arguments.
    ProgressView()
}


@Composable
fun ColumnScope.plannedRoutesFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.projected_route_view_section_footer_planned_routes),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun ColumnScope.moreOfficialTrailsFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.projected_route_view_section_footer_more_official_trails),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun RowScope.routePlannerButton() {
    CenterRow {
        routePlannerItem()
    }
}

@Composable
fun RowScope.routePlannerItem() {
    // weight(1f) needs the RowScope receiver. The weighted text is measured after the unweighted
    // icon and takes all the width left over, which pushes the chevron to the row's end. For
    // example, a 360 dp row with a 24 dp wide chevron gives the text 336 dp.
    androidx.compose.material.Text(
        text = stringResource(R.string.projected_route_view_item_title_use_route_planner_to_plan_by_yourself),
        modifier = Modifier.weight(1f),
        color = colorResource(R.color.text_info),
    )
    // A null contentDescription marks the chevron as decorative, so accessibility services skip it
    // and the text alone describes the row.
    Icon(
        painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = colorResource(R.color.text_body_tertiary),
    )
}

@Composable
fun RowScope.moreOfficialTrailsButton() {
    CenterRow {
        moreOfficialTrailsItem()
    }
}

@Composable
fun RowScope.moreOfficialTrailsItem() {
    androidx.compose.material.Text(
        text = stringResource(R.string.projected_route_view_item_title_more_official_trails),
        modifier = Modifier.weight(1f),
        color = colorResource(R.color.text_info),
    )
    Icon(
        painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = colorResource(R.color.text_body_tertiary),
    )
}
