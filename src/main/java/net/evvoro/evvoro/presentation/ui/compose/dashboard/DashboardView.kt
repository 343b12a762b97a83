/*
 * Builds the dashboard screen: an activity-type dropdown, a period toggle, a date button, then
 * summary, analysis and outstanding-performance cards and an about-data footer, all reading from
 * one ActivitiesViewModel. DashboardView holds two pieces of local state: the selected period,
 * which is passed down to every section so each asks the model for measurements of that period,
 * and the calendar type of an open date picker. The selected date and activity type live on the
 * model, so the picker and dropdown write them there and the sections read them back. The view
 * subscribes the model for as long as it is shown, but only when the model was not initialised
 * beforehand.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dt.composedatepicker.CalendarType
import java.text.SimpleDateFormat
import java.util.Date
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.ActivityTypeDropdownMenu
import net.evvoro.evvoro.presentation.ui.compose.component.MonthYearDatePicker
import net.evvoro.evvoro.presentation.ui.compose.component.RowToggleButtonGroup
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardMetricFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.textButtonSecondaryColors
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

/**
 * DashboardView - Compose implementation of the analytics overview.
 *
 * Displays activity statistics and performance metrics for different time periods.
 */
@Composable
fun DashboardView(
    modifier: Modifier,
    activitiesViewModel: ActivitiesViewModel,
    defaultPeriod: DashboardPeriod,
    pushFragment: (Fragment) -> Unit
) {
    // Local state for UI interactions
    var selectedPeriod by remember { mutableStateOf(defaultPeriod) }
    // Null means no date picker is shown; a value means the picker is open in that mode. The date
    // button sets it and both picker callbacks clear it back to null.
    var selectedCalendarType by remember { mutableStateOf<CalendarType?>(null) }

    // Subscribes the model while shown if it was not initialised yet
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the effect disposes and runs again if the owner changes.
    // The inited flag is captured once when the effect starts, so onDispose only unsubscribes a
    // subscription this effect made itself; a model that was already initialised elsewhere is
    // neither subscribed nor unsubscribed here.
    DisposableEffect(lifecycleOwner) {
        val inited = activitiesViewModel.isInited
        if (!inited) {
            activitiesViewModel.subscribe()
        }
        onDispose {
            if (!inited) {
                activitiesViewModel.unsubscribe()
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.system_grouped_background))
            .padding(top = dimensionResource(R.dimen.spacing_x_large))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
    ) {
        // Activity type selector, only when there is a choice
        val availableActivityTypes = activitiesViewModel.availableActivityTypes
        // With zero or one available type there is nothing to choose, so the dropdown is left out
        // entirely.
        if (availableActivityTypes.size > 1) {
            // The chosen type is written straight onto the model, which is the only place the
            // current activity type is kept.
            ActivityTypeDropdownMenu(activitiesViewModel.activityType, availableActivityTypes) {
                activitiesViewModel.activityType = it
            }
        }

        // Period Toggle Section
        val periods = listOf(
            DashboardPeriod.Month(false),
            DashboardPeriod.Year(false),
            DashboardPeriod.WholeTime
        )
        // The selected index comes from indexOf, which relies on DashboardPeriod equality; a
        // defaultPeriod not equal to one of the three listed values gives an index of -1. Tapping
        // a button replaces selectedPeriod with the matching list entry.
        RowToggleButtonGroup(
            kind = periods.size,
            index = periods.indexOf(selectedPeriod),
            contents = periods.map { stringResource(it.stringID) }.toTypedArray()
        ) { index ->
            selectedPeriod = periods[index]
        }

        // Everything below the toggle scrolls in this one list, so the grids nested inside it turn
        // off their own scrolling and cap their heights.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // Date of the selected period, opens the date picker
            item {
                // The context supplies the locale for the date formatter below.
                val context = LocalContext.current
                // Clicking sets the calendar type, and that opens the picker at the end of
                // DashboardView.
                TextButton(
                    onClick = {
                        selectedCalendarType = if (selectedPeriod is DashboardPeriod.Month) {
                            CalendarType.ONE_SCREEN_MONTH_AND_YEAR
                        } else {
                            CalendarType.ONLY_YEAR
                        }
                    },
                    enabled = selectedPeriod != DashboardPeriod.WholeTime,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.text_body),
                        backgroundColor = colorResource(R.color.secondary_system_grouped_background),
                        disabledContentColor = colorResource(R.color.text_body)
                    )
                ) {
                    // The pattern comes from the selected period, so the same date reads
                    // differently for Month, Year and WholeTime.
                    val formatter = SimpleDateFormat(selectedPeriod.dateFormat, context.locale)
                    // WholeTime shows a range from the earliest activity to today. With no
                    // activities minActivityDate is null and today is used, so both ends match and
                    // only one date is shown.
                    val dateString = if (selectedPeriod == DashboardPeriod.WholeTime) {
                        val startDateStr = formatter.format(activitiesViewModel.minActivityDate ?: Date())
                        val todaysDateStr = formatter.format(Date())

                        // The formatted strings are compared, not the dates, so two different days
                        // that format the same collapse to one label; with a year-only pattern,
                        // for example, an earliest activity from the current year shows a single
                        // year.
                        if (startDateStr != todaysDateStr)
                            "$startDateStr - $todaysDateStr"
                        else
                            startDateStr
                    } else {
                        // Month and Year show the model's selected date, which the picker below
                        // updates.
                        formatter.format(activitiesViewModel.selectedDate)
                    }
                    Text(dateString, fontWeight = FontWeight.Bold)
                }
            }

            // Summary Section
            item {
                // The summary and the outstanding-performance cards both get pushFragment so their
                // metric items can open further screens.
                SummarySection(
                    model = activitiesViewModel,
                    selectedPeriod = selectedPeriod,
                    onRequestFragment = pushFragment
                )
            }

            // Analysis Section
            item {
                AnalysisSection(
                    model = activitiesViewModel,
                    selectedPeriod = selectedPeriod
                )
            }

            // Outstanding Performance Section
            item {
                OutstandingPerformanceSection(
                    model = activitiesViewModel,
                    selectedPeriod = selectedPeriod,
                    onRequestFragment = pushFragment
                )
            }

            item {
                Footer()
            }

            item {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_x_large)))
            }
        }
    }

    // The picker appears only while a calendar type is set. It starts at the model's selected date
    // and is bounded from the earliest activity date, or today when there is none, to today.
    selectedCalendarType?.let { type ->
        MonthYearDatePicker(
            activitiesViewModel.selectedDate,
            activitiesViewModel.minActivityDate ?: Date(),
            Date(),
            type,
            { date ->
                activitiesViewModel.selectedDate = date
                // Clearing the type after writing the date closes the picker.
                selectedCalendarType = null
            }
        ) {
            // Dismissing closes the picker and leaves the selected date unchanged.
            selectedCalendarType = null
        }
    }
}

/**
 * Lays out the main dashboard metrics in a two-column grid of metric items for the selected
 * period.
 */
@Composable
private fun SummarySection(
    model: ActivitiesViewModel,
    selectedPeriod: DashboardPeriod,
    onRequestFragment: (Fragment) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        // A lazy grid nested inside the outer LazyColumn needs a bounded height, so heightIn caps
        // it at 350dp and wrapContentHeight lets it shrink to its rows. Because userScrollEnabled
        // is false, only the outer list scrolls, and rows beyond the cap are not reachable.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 350.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
            userScrollEnabled = false
        ) {
            items(DashboardMetric.main) { metric ->
                DashboardMetricItem(model, metric, selectedPeriod, onRequestFragment)
            }
        }
    }
}

/**
 * Shows three average metrics side by side in a rounded card, with the speed metric chosen by the
 * model's speed type.
 */
@Composable
private fun AnalysisSection(
    model: ActivitiesViewModel,
    selectedPeriod: DashboardPeriod
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Text(stringResource(R.string.dashboard_view_title_analysis), fontWeight = FontWeight.Bold)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3x_large),
                    vertical = dimensionResource(R.dimen.spacing_x_large)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            // With no activities a centred hint is shown above the metrics row; the row itself is
            // still drawn.
            if (model.activities.isEmpty()) {
                val hint = Hint.INFO
                Text(
                    text = stringResource(R.string.dashboard_view_text_start_tracking_to_get_data),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    color = colorResource(hint.textColorID),
                    modifier = Modifier.hint(hint),
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The middle entry is whichever average-speed metric the model's speed type
                // supplies, so the row changes with that setting.
                val metrics = listOf(
                    DashboardMetric.AVERAGE_DISTANCE,
                    model.speedType.averageSpeedMetric,
                    DashboardMetric.AVERAGE_DURATION
                )
                // Each metric takes an equal weight of the row, and a divider follows every metric
                // except the last: with three metrics, indices 0 and 1 get one, giving two
                // dividers.
                metrics.forEachIndexed { index, metric ->
                    CenterColumn(
                        Modifier.weight(1f),
                        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // The value line is the model's measurement of this metric for the
                        // selected period, formatted for display; the label line below it comes
                        // from the metric's string resource.
                        Text(
                            text = model.measurement(metric, selectedPeriod).formattedString,
                            color = colorResource(R.color.text_body),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(metric.stringID),
                            fontSize = fontDimensionResource(R.dimen.caption12),
                            color = colorResource(R.color.text_body_secondary)
                        )
                    }

                    // Vertical divider between metrics
                    if (index < metrics.lastIndex) {
                        Divider(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.size_medium))
                                .width(dimensionResource(R.dimen.border_medium)),
                            color = colorResource(R.color.text_body_secondary)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows four best-value metrics for the selected period in a rounded card, as a two-by-two grid of
 * the same metric items the summary uses.
 */
@Composable
private fun OutstandingPerformanceSection(
    model: ActivitiesViewModel,
    selectedPeriod: DashboardPeriod,
    onRequestFragment: (Fragment) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Text(stringResource(R.string.dashboard_view_title_outstanding_performance), fontWeight = FontWeight.Bold)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3x_large),
                    vertical = dimensionResource(R.dimen.spacing_x_large)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            // As in the analysis card, the empty-data hint sits above the grid and does not
            // replace it.
            if (model.activities.isEmpty()) {
                val hint = Hint.INFO
                Text(
                    text = stringResource(R.string.dashboard_view_text_start_tracking_to_get_data),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    color = colorResource(hint.textColorID),
                    modifier = Modifier.hint(hint),
                    textAlign = TextAlign.Center
                )
            }

            // 2x2 grid of maximum values
            val metrics = listOf(
                DashboardMetric.LONGEST_DISTANCE,
                DashboardMetric.LONGEST_DURATION,
                model.speedType.fastestSpeedMetric,
                DashboardMetric.MAX_ELEVATION_GAIN
            )

            // Same nesting rule as the summary grid: a 200dp cap gives the grid a finite height
            // inside the outer list, and its own scrolling is off, so two rows of two metrics must
            // fit within it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 200.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                userScrollEnabled = false
            ) {
                itemsIndexed(metrics) { _, metric ->
                    DashboardMetricItem(model, metric, selectedPeriod, onRequestFragment)
                }
            }
        }
    }
}

/**
 * A text button that opens DashboardAboutDataView in a bottom sheet that can be dragged to
 * dismiss.
 */
@Composable
internal fun Footer() {
    val context = LocalContext.current
    // The sheet is shown on the activity found from the context; when that activity is null the
    // safe call skips it and the click does nothing.
    TextButton(
        onClick = {
            context.activity?.showBottomSheet(
                dismissType = BottomSheetDismissType.DragToDismiss(false, false)
            ) { _, _ ->
                DashboardAboutDataView()
            }
        },
        colors = ButtonDefaults.textButtonSecondaryColors()
    ) {
        Text(stringResource(R.string.dashboard_view_button_about_data))
    }
}

/**
 * One metric tile of the dashboard for the selected period; tapping a clickable metric opens its
 * detail page for a period of the same kind.
 */
@Composable
fun DashboardMetricItem(
    model: ActivitiesViewModel,
    metric: DashboardMetric,
    selectedPeriod: DashboardPeriod,
    onRequestFragment: (Fragment) -> Unit
) {
    TextButton(
        onClick = {
            onRequestFragment(DashboardMetricFragment.newInstance(model, metric, when (selectedPeriod) {
                is DashboardPeriod.Year -> DashboardPeriod.Year(false)
                is DashboardPeriod.Month -> DashboardPeriod.Month(false)
                is DashboardPeriod.WholeTime -> DashboardPeriod.WholeTime
            }))
        },
        enabled = metric.clickable,
        contentPadding = PaddingValues()
    ) {
        MetricTextButtonContent(metric, model, selectedPeriod).invoke(this)
    }
}

/**
 * What the dashboard's figures mean: each metric that carries a note, under its name.
 */
@Composable
fun DashboardAboutDataView() {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) {
        item {
            Text(stringResource(R.string.dashboard_view_button_about_data), fontWeight = FontWeight.Bold)
        }
        items(DashboardMetric.entries.filter { it.noteID != null }) { metric ->
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                Text(stringResource(metric.stringID), fontWeight = FontWeight.Medium)
                Text(stringResource(metric.noteID!!), color = colorResource(R.color.text_body_secondary))
            }
        }
    }
}
