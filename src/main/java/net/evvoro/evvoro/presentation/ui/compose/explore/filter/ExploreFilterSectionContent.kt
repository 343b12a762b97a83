/*
 * Builds the filter panel as one scrolling column with a row for every filter section, each padded
 * the same way and routed to its own view. Every view gets the same view model, so all filter
 * state lives there and is shared between sections. The grid-style sections all get the same
 * sizing of three lines at 55dp.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.FilterSection
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

@Composable
fun ExploreFilterTrailsActivitiesView(
    exploreFilterViewModel: ExploreFilterViewModel,
    hideBottomSheet: () -> Unit = {}
) {
    // Every entry appears, in declaration order. The when below lists them all, so a new entry
    // needs its own branch before it renders anything.
    val filterSections = FilterSection.entries

    Column(modifier = Modifier.fillMaxSize()) {
    LazyColumn(modifier = Modifier.weight(1f)) {
        // Rows are keyed by position here, because no key function is given.
        items(filterSections) { section ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
                horizontalAlignment = Alignment.Start
            ) {
                when (section) {
                    // Distance and date range take no line count or spacing. Their height is left
                    // to those views.
                    FilterSection.DISTANCE -> DistanceFilterView(section, exploreFilterViewModel)
                    // Both time sections use the same view and sizing, and each still gets its own
                    // row.
                    FilterSection.RECOMMENDED_TIME, FilterSection.TIME -> TimeFilterView(
                        section,
                        exploreFilterViewModel,
                        linesCount = 3,
                        lineSpacing = 55.dp
                    )

                    // Three lines of 55dp multiply to 165. In ActivityTypeFilterView that is
                    // capped to a 100dp height.
                    FilterSection.FITNESS_LEVEL ->
                        FitnessLevelFilterView(
                            section,
                            exploreFilterViewModel,
                            linesCount = 3,
                            lineSpacing = 55.dp
                        )

                    FilterSection.RISK_LEVEL ->
                        RiskLevelFilterView(
                            section,
                            exploreFilterViewModel,
                            linesCount = 3,
                            lineSpacing = 55.dp
                        )

                    FilterSection.DATE_RANGE -> DateRangeFilterView(section, exploreFilterViewModel)
                    FilterSection.REGION -> RegionFilterView(
                        section, exploreFilterViewModel, linesCount = 3,
                        lineSpacing = 55.dp
                    )

                    // Same sizing as the other grid sections, so this grid ends up 100dp tall.
                    FilterSection.ACTIVITY_TYPE ->
                        ActivityTypeFilterView(
                            section,
                            exploreFilterViewModel,
                            linesCount = 3,
                            lineSpacing = 55.dp
                        )
                }
            }
        }
    }

    // The confirm button posts the current search, as the blog filter's does, then closes the
    // sheet. The count is shown once the filter is dirty and counted without error.
    ButtonBar(
        showTopBorder = true,
        isPrimaryEnabled = exploreFilterViewModel.searchable,
        primaryAction = ButtonBarAction.Button(
            action = {
                EventBus.getDefault().post(
                    MessageEvent.MessageShowResult(
                        exploreFilterViewModel.searchText,
                        exploreFilterViewModel.searchFilter,
                        exploreFilterViewModel.exploreType
                    )
                )
                hideBottomSheet()
            }
        ),
        primaryContent = {
            val count = if (exploreFilterViewModel.error == null && exploreFilterViewModel.dirty) " (${exploreFilterViewModel.totalResults})" else ""
            Text(text = stringResource(R.string.general_show_search_results) + count, style = EvvoroTypography.bodyMediumTextStyle())
        }
    )
    }
}
