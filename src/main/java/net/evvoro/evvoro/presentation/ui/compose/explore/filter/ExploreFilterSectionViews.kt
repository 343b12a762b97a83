/*
 * The filter section views that ExploreFilterTrailsActivitiesView routes to: duration, fitness
 * level, risk level and region grids of toggle buttons laid out like ActivityTypeFilterView, a
 * distance slider, and a date range picker. Each view shows the section's title and writes every
 * choice straight into the shared ExploreFilterViewModel through update.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.app.DatePickerDialog
import android.icu.util.Measure
import android.widget.DatePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlin.math.roundToInt
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.enums.FilterDateRange
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.enums.FilterRegion
import net.evvoro.evvoro.presentation.enums.FilterSection
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

/** The largest distance the slider offers, in the high length unit (km or mi). */
private const val MAX_FILTER_DISTANCE = 100f

@Composable
private fun FilterSectionTitle(section: FilterSection) {
    Text(section.title(LocalContext.current), color = colorResource(R.color.text_body), fontWeight = FontWeight.Medium)
}

/**
 * A titled grid of four toggle buttons a row, as high as linesCount lines of lineSpacing but at
 * most 100dp, like ActivityTypeFilterView. A selected item is brand red with white text.
 */
@Composable
private fun <T> FilterGrid(
    section: FilterSection,
    items: List<T>,
    linesCount: Int,
    lineSpacing: Dp,
    isSelected: (T) -> Boolean,
    label: @Composable (T) -> String,
    onClick: (T) -> Unit,
) {
    FilterSectionTitle(section)
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
        modifier = Modifier.height(min((linesCount.toFloat() * lineSpacing.value), 100f).dp)
    ) {
        items(items) { item ->
            val selected = isSelected(item)
            Button(
                onClick = { onClick(item) },
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    colorResource(if (selected) R.color.brand_red_primary else R.color.system_gray5),
                    contentColor = colorResource(if (selected) R.color.text_white else R.color.text_body_secondary)
                )
            ) {
                Text(label(item), fontSize = fontDimensionResource(R.dimen.caption12), maxLines = 2)
            }
        }
    }
}

/** Durations (recommended or activity days); a tap toggles the duration. */
@Composable
internal fun TimeFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel, linesCount: Int, lineSpacing: Dp) =
    FilterGrid(section, FilterDuration.entries, linesCount, lineSpacing, { exploreFilterViewModel.durations.contains(it) },
        { stringResource(it.stringID) }) { exploreFilterViewModel.update(duration = it) }

/** Fitness levels; a tap toggles the level. */
@Composable
internal fun FitnessLevelFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel, linesCount: Int, lineSpacing: Dp) {
    val context = LocalContext.current
    FilterGrid(section, FitnessLevel.FILTER_OPTIONS, linesCount, lineSpacing, { exploreFilterViewModel.fitnessLevels.contains(it) },
        { it.filterTitle(context) }) { exploreFilterViewModel.update(fitnessLevel = it) }
}

/** Risk levels; a tap toggles the level. */
@Composable
internal fun RiskLevelFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel, linesCount: Int, lineSpacing: Dp) {
    val context = LocalContext.current
    FilterGrid(section, RiskLevel.entries, linesCount, lineSpacing, { exploreFilterViewModel.riskLevels.contains(it) },
        { it.filterTitle(context) }) { exploreFilterViewModel.update(riskLevel = it) }
}

/** Regions; a tap toggles the region. */
@Composable
internal fun RegionFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel, linesCount: Int, lineSpacing: Dp) {
    val context = LocalContext.current
    FilterGrid(section, FilterRegion.entries, linesCount, lineSpacing, { exploreFilterViewModel.regions.contains(it) },
        { it.name(context) }) { exploreFilterViewModel.update(region = it) }
}

/**
 * A slider for the distance around the search result, in whole high length units. The value is
 * sent to the view model when the drag ends; 0 clears the distance.
 */
@Composable
internal fun DistanceFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel) {
    val unit = MeasureSystemManager.lengthHighUnit
    var value by remember(exploreFilterViewModel.distance) {
        mutableFloatStateOf(exploreFilterViewModel.distance?.number?.toFloat() ?: 0f)
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        FilterSectionTitle(section)
        Text(
            if (value > 0) value.roundToInt().toString() else stringResource(R.string.general_activity_all_duration),
            color = colorResource(R.color.text_body_secondary)
        )
    }
    Slider(
        value = value,
        onValueChange = { value = it.roundToInt().toFloat() },
        valueRange = 0f..MAX_FILTER_DISTANCE,
        onValueChangeFinished = {
            exploreFilterViewModel.update(distance = if (value > 0) Measure(value.roundToInt(), unit) else null)
        },
        colors = SliderDefaults.colors(
            thumbColor = colorResource(R.color.brand_red_primary),
            activeTrackColor = colorResource(R.color.brand_red_primary)
        )
    )
}

/**
 * The date range choices; PERIOD adds a start and an end date button, each opening the platform
 * date picker. A period is sent only once both ends are known.
 */
@Composable
internal fun DateRangeFilterView(section: FilterSection, exploreFilterViewModel: ExploreFilterViewModel) {
    val context = LocalContext.current
    FilterGrid(section, FilterDateRange.entries, 2, 55.dp, { exploreFilterViewModel.dateRange == it },
        { stringResource(it.stringID) }) { exploreFilterViewModel.update(dateRange = it, period = if (it == FilterDateRange.PERIOD) exploreFilterViewModel.period else null) }
    if (exploreFilterViewModel.dateRange == FilterDateRange.PERIOD) {
        val period = exploreFilterViewModel.period
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
            listOf(period?.first, period?.second).forEachIndexed { index, date ->
                OutlinedButton(onClick = {
                    val calendar = Calendar.getInstance().apply { time = date ?: Date() }
                    DatePickerDialog(context, { datePicker, year, month, day ->
                        if (index == 0) onStartDateSet(exploreFilterViewModel, calendar, datePicker, year, month, day)
                        else onEndDateSet(exploreFilterViewModel, calendar, datePicker, year, month, day)
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                }) {
                    Text(date?.let { format.format(it) } ?: "-", color = colorResource(R.color.text_body))
                }
            }
        }
    }
}

// The picked start date begins the period; the end is kept, or set to the start when missing or
// earlier.
internal fun onStartDateSet(viewModel: ExploreFilterViewModel, calendar: Calendar, datePicker: DatePicker, year: Int, month: Int, day: Int) {
    calendar.set(year, month, day, 0, 0, 0)
    val start = calendar.time
    val end = viewModel.period?.second?.takeIf { !it.before(start) } ?: start
    viewModel.update(dateRange = FilterDateRange.PERIOD, period = Pair(start, end))
}

// The picked end date closes the period at the end of that day; the start is kept, or set to the
// end's day when missing or later.
internal fun onEndDateSet(viewModel: ExploreFilterViewModel, calendar: Calendar, datePicker: DatePicker, year: Int, month: Int, day: Int) {
    calendar.set(year, month, day, 23, 59, 59)
    val end = calendar.time
    val start = viewModel.period?.first?.takeIf { !it.after(end) } ?: Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time
    viewModel.update(dateRange = FilterDateRange.PERIOD, period = Pair(start, end))
}
