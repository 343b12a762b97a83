/*
 * Draws a dashboard screen for one metric, with a period toggle for month, year or whole time, a
 * summary card and an optional note below. DashboardMetricView owns the selected period and the
 * date-picker state, and passes the period down to DashboardMetricViewSection. The section reads
 * and writes ActivitiesViewModel.selectedDate, so the arrow buttons and the picker both move the
 * window that every measurement, chart and submetric row is computed for. It then shows the
 * current total, a derived average, a change against the previous interval, a line or bar chart
 * and the per-submetric records. ChangeIndicator formats the change as an arrow and a whole-number
 * percentage.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.icu.util.Measure
import android.icu.util.TimeUnit
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dt.composedatepicker.CalendarType
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.dateAtEndOf
import net.evvoro.evvoro.common.extensions.dateAtStartOf
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.interval
import net.evvoro.evvoro.common.extensions.minus
import net.evvoro.evvoro.common.extensions.previousInterval
import net.evvoro.evvoro.common.extensions.sampling
import net.evvoro.evvoro.common.extensions.toLocalDate
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.component.MonthYearDatePicker
import net.evvoro.evvoro.presentation.ui.compose.component.RowToggleButtonGroup
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.ui.view.BalloonMarkerView
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Entry composable for the screen. It keeps two pieces of local state. `period` selects which
 * interval all figures use. `type` is non-null only while the month/year picker is open, and the
 * section sets it through its onType callback. pushFragment is passed through untouched to the
 * submetric buttons.
 */
@Composable
fun DashboardMetricView(
    modifier: Modifier,
    activitiesViewModel: ActivitiesViewModel,
    dashboardMetric: DashboardMetric,
    dashboardPeriod: DashboardPeriod,
    pushFragment: (Fragment, Hike) -> Unit
) {

    // remember keeps the first dashboardPeriod for the life of this composition, so a later change
    // to the argument does not reset the user's toggle choice.
    var period by remember { mutableStateOf(dashboardPeriod) }
    // Null means no picker is shown, and the picker block at the end of this function is skipped.
    var type by remember { mutableStateOf<CalendarType?>(null) }

    // Keyed on the lifecycle owner, so the effect re-runs only if that owner changes. `inited` is
    // captured once per run, so onDispose undoes only a subscription this view itself started. A
    // model that was already subscribed elsewhere is left subscribed when the view leaves.
    DisposableEffect(LocalLifecycleOwner.current) {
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
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // The toggle's selected index is found by equality against these three values, and tapping
        // an option replaces `period` with the value at that index.
        val periods = listOf(DashboardPeriod.Month(false), DashboardPeriod.Year(false), DashboardPeriod.WholeTime)
        RowToggleButtonGroup(
            kind = periods.size,
            index = periods.indexOf(period),
            contents = periods
                .map { stringResource(it.stringID) }
                .toTypedArray(),
            onButtonClick = {
                period = periods[it]
            }
        )
        // The content scrolls in three items: the metric header, the summary card and a bottom
        // spacer that leaves room after the last card.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {
            item {
                CenterRow {
                    // The metric icon is optional. Without a drawable the header shows the title
                    // text alone.
                    dashboardMetric.drawableID?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = stringResource(dashboardMetric.stringID),
                            modifier = Modifier
                                .background(
                                    Color(dashboardMetric.backgroundColor()),
                                    RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                                )
                                .padding(dimensionResource(R.dimen.spacing_small)),
                            tint = colorResource(dashboardMetric.colorID)
                        )
                    }
                    Text(text = stringResource(dashboardMetric.stringID), fontWeight = FontWeight.Bold)
                }
            }
            item {
                // The lambda lets the section open the picker by setting `type`. The picker itself
                // is drawn here, outside the scrolling column.
                DashboardMetricViewSection(
                    dashboardMetric,
                    activitiesViewModel,
                    period,
                    { type = it },
                    pushFragment
                )
            }
            item {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_x_large)))
            }
        }

    }

    // The picker opens on the model's current selectedDate. It allows dates from the earliest
    // activity (or now, when there is none) up to now. Confirming writes the chosen date into the
    // model and closes the picker, and cancelling only closes it.
    type?.let { calendarType ->
        val selectedDate = activitiesViewModel.selectedDate
        MonthYearDatePicker(
            initialDate = selectedDate,
            startDate = activitiesViewModel.minActivityDate ?: Date(),
            endDate = Date(),
            type = calendarType,
            onDateSelected = {
                activitiesViewModel.selectedDate = it
                type = null
            },
            onCanceled = { type = null }
        )
    }
}

/**
 * Builds the summary card from the model's data for the current period. It draws, in order: the
 * date navigator, the total and average with the change indicator, an empty-data hint, the chart,
 * and the submetric row. Every value is recomputed from model.selectedDate on each recomposition,
 * so changing that date is enough to refresh the whole card.
 */
@Composable
private fun DashboardMetricViewSection(
    metric: DashboardMetric,
    model: ActivitiesViewModel,
    period: DashboardPeriod,
    onType: (CalendarType?) -> Unit,
    pushFragment: (Fragment, Hike) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_large)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // The context is used inside click lambdas for toasts and string formatting, and is
            // captured here because composition locals can't be read from those callbacks.
            val context = LocalContext.current

            // Whole time has no single date window to step through, so the navigator row is hidden
            // for it.
            if (period != DashboardPeriod.WholeTime) {
                CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                    // The pattern comes from the period, so the same formatter labels the center
                    // button and fills the toast messages.
                    val format = SimpleDateFormat(period.dateFormat, context.locale)
                    // Steps one month or year back. The lower bound is the start of the month or
                    // year that holds the earliest activity, not the activity's exact date. If
                    // that activity falls mid-month, any date in that month is still reachable,
                    // but stepping into the month before it is rejected. With no activities the
                    // bound is based on now, so stepping back is always refused.
                    IconButton(onClick = {
                        val date = when (period) {
                            is DashboardPeriod.Month -> model.selectedDate.minus(1, Calendar.MONTH)
                            is DashboardPeriod.Year -> model.selectedDate.minus(1, Calendar.YEAR)
                            else -> model.selectedDate
                        }
                        val minDate = when (period) {
                            is DashboardPeriod.Month -> (model.minActivityDate ?: Date()).dateAtStartOf(TimeUnit.MONTH)
                            is DashboardPeriod.Year -> (model.minActivityDate ?: Date()).dateAtStartOf(TimeUnit.YEAR)
                            else -> model.minActivityDate ?: Date()
                        }
                        if (date < minDate) {
                            // The toast names the lower bound in the period's date format, and
                            // selectedDate is left unchanged.
                            val message = context.getString(
                                R.string.toast_view_message_you_have_no_activities_before_date,
                                format.format(minDate)
                            )
                            ToastManager.show(context, message)
                        } else {
                            // Writing the model's date is what refreshes the measurements, chart
                            // and submetrics below.
                            model.selectedDate = date
                        }
                    }) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                    // Opens the picker in the parent through onType. Month mode offers month and
                    // year, and Year mode offers the year only.
                    TextButton(
                        onClick = {
                            onType(
                                if (period is DashboardPeriod.Month) CalendarType.ONE_SCREEN_MONTH_AND_YEAR
                                else CalendarType.ONLY_YEAR
                            )
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.textButtonDefaultColors()
                    ) {
                        // Shows the current window, such as a month name or a year, depending on
                        // the period's pattern.
                        Text(text = format.format(model.selectedDate))
                    }
                    // Steps one month or year forward. The upper bound is the end of the current
                    // month or year, so the present, partly elapsed interval can still be
                    // selected, but no later one can.
                    IconButton(onClick = {
                        val date = when (period) {
                            is DashboardPeriod.Month -> model.selectedDate.add(1, Calendar.MONTH)
                            is DashboardPeriod.Year -> model.selectedDate.add(1, Calendar.YEAR)
                            else -> model.selectedDate
                        }
                        val maxDate = when (period) {
                            is DashboardPeriod.Month -> Date().dateAtEndOf(TimeUnit.MONTH)
                            is DashboardPeriod.Year -> Date().dateAtEndOf(TimeUnit.YEAR)
                            else -> Date()
                        }
                        if (date > maxDate) {
                            // This toast formats today's date rather than the rejected target
                            // date.
                            val message = context.getString(
                                R.string.toast_view_message_you_have_no_activities_after_date,
                                format.format(Date())
                            )
                            ToastManager.show(context, message)
                        } else {
                            model.selectedDate = date
                        }
                    }) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                // Total of the metric over the interval that the model's selectedDate and period
                // select. Both the average and the change below derive from it.
                val measure = model.measurement(metric, period)
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                        Text(
                            text = stringResource(id = metric.stringID),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                        // The unit and number formatting come from the formattedString extension
                        // on the ICU Measure.
                        Text(
                            text = measure.formattedString,
                            fontSize = fontDimensionResource(R.dimen.headline_small),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Second column: the average figure, keeping the total's unit.
                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                        Text(
                            text = stringResource(id = period.stringIDForAveragePreviousPeriod),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                        // Average per week of a month, per month of a year, or per calendar year of activity
                        val average = when (period) {
                            is DashboardPeriod.Month -> Measure(measure.number.toDouble() / 4.0, measure.unit)
                            is DashboardPeriod.Year -> Measure(measure.number.toDouble() / 12.0, measure.unit)
                            is DashboardPeriod.WholeTime -> {
                                // With no activity the first date falls back to now, making
                                // `years` equal 1, so the average equals the total.
                                val firstDate = model.minActivityDate ?: Date()
                                // Counts calendar years inclusively. If the first activity was two
                                // calendar years before the current one, years = 3, and a total of
                                // 90 averages to 30 per year.
                                val years = Date().toLocalDate().year - firstDate.toLocalDate().year + 1
                                Measure(measure.number.toDouble() / years, measure.unit)
                            }
                        }
                        Text(
                            text = average.formattedString,
                            fontSize = fontDimensionResource(R.dimen.headline_small),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // The change row is drawn only when the selected date has a previous interval for
                // this period. It is then measured with the same metric over that interval.
                model.selectedDate.previousInterval(period)?.let { interval ->
                    val previousMeasure = model.measurement(metric, interval)
                    // Relative change is (current − previous) / previous. For example, 120 against
                    // 100 gives 0.2, and 80 against 100 gives −0.2. The division runs before the
                    // zero test below.
                    val change =
                        (measure.number.toDouble() - previousMeasure.number.toDouble()) / previousMeasure.number.toDouble()
                    // The zero-previous guard drops results that come from dividing by zero. An
                    // unchanged value draws nothing.
                    if (previousMeasure.number.toDouble() > 0.0 && change != 0.0) {
                        CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                            ChangeIndicator(change, context, period)
                        }
                    }

                }
            }

            // With no activities the card adds a tracking hint and a "sample" badge. The chart
            // calls below pass the same emptiness flag to chartDataEntries.
            if (model.activities.isEmpty()) {
                val hint = Hint.INFO
                Text(
                    text = stringResource(id = R.string.dashboard_view_text_start_tracking_to_get_data),
                    modifier = Modifier.hint(hint),
                    color = colorResource(hint.textColorID),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.general_sample),
                    modifier = Modifier
                        .background(
                            colorResource(R.color.system_gray),
                            RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_medium),
                            vertical = dimensionResource(R.dimen.spacing_x_small)
                        ),
                    color = colorResource(R.color.text_white),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                )
            }

            Divider(color = colorResource(R.color.separator))

            // `sampling` pairs the list of x-axis dates for the selected interval with the
            // calendar unit between them. The formatter and the single-point padding both branch
            // on that unit.
            val sampling = model.selectedDate.interval(period).sampling
            // Date(0L) is used when there are no activities, so no label is dropped by the year
            // filter in the formatter.
            val minActivityDate = model.minActivityDate ?: Date(0L)

            // Shared one-time setup for both chart kinds, run from the AndroidView factories.
            // Zoom, description, legend and right axis are turned off. The x granularity of 1
            // allows at most one label per index. The left axis gets a dashed grid and the
            // metric's own step when it has one.
            val configureChart: (BarLineChartBase<*>) -> Unit = { chart ->
                chart.isScaleXEnabled = false
                chart.isScaleYEnabled = false
                chart.description.isEnabled = false
                chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                chart.xAxis.setDrawGridLines(false)
                chart.xAxis.textColor = chart.context.getColor(R.color.system_gray)
                chart.xAxis.granularity = 1f
                chart.axisLeft.setDrawAxisLine(false)
                chart.axisLeft.textColor = chart.context.getColor(R.color.system_gray)
                chart.axisLeft.gridColor = chart.context.getColor(R.color.system_gray)
                chart.axisLeft.enableGridDashedLine(4f, 4f, 0f)
                metric.granularity?.let {
                    // The metric's granularity sets the smallest step between left-axis labels.
                    chart.axisLeft.granularity = it
                }
                chart.axisRight.isEnabled = false
                chart.legend.isEnabled = false
                val markerView: MarkerView = BalloonMarkerView(
                    chart.context,
                    R.layout.balloon_marker_view
                ) { entry: Entry ->
                    MeasureSystemManager.decimalFormat().format(entry.y)
                }
                markerView.chartView = chart
                chart.setMarkers(listOf(markerView))
            }

            // Labels only dates from the year of the first activity on
            val valueFormatter: (List<Date>, Context) -> IndexAxisValueFormatter = { dates, chartContext ->
                IndexAxisValueFormatter(dates.mapNotNull { date ->
                    if (date >= minActivityDate.dateAtStartOf(TimeUnit.YEAR)) {
                        // The label style follows the sampling unit: the year number for yearly
                        // steps, a short month name for monthly steps, and month/day for anything
                        // finer.
                        when (sampling.second) {
                            TimeUnit.YEAR -> date.toLocalDate().year.toString()
                            TimeUnit.MONTH -> SimpleDateFormat("MMM", chartContext.locale).format(date)
                            else -> SimpleDateFormat("MM/dd", chartContext.locale).format(date)
                        }
                    } else {
                        // Dates before the start of the first activity's year are left out of the
                        // label list.
                        null
                    }
                })
            }

            // Whole time is drawn as a filled line and the other periods as bars. Each
            // AndroidView's factory runs once to build and configure its chart, and its update
            // block re-runs on recomposition to rebuild the data.
            if (period == DashboardPeriod.WholeTime) {
                AndroidView(
                    factory = { factoryContext ->
                        LineChart(factoryContext).also { configureChart(it) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp),
                    update = { chart ->
                        val entries = model.chartDataEntries(metric, period, model.activities.isEmpty()).toMutableList()
                        val dates = sampling.first.toMutableList()
                        // A line needs two points: prepend an empty one a step before the only entry
                        if (entries.size == 1) {
                            // The padding point sits one x step before the only entry with y = 0.
                            // Without it a one-entry line would show no segment.
                            entries.add(0, Entry(entries.first().x - 1, 0f))
                            // A matching date, one sampling step earlier, is inserted at index 0
                            // so the label list keeps its alignment with the shifted entries.
                            dates.add(
                                0,
                                when (sampling.second) {
                                    // The step back uses the sampling unit, so yearly, monthly and
                                    // daily charts each gain exactly one label.
                                    TimeUnit.YEAR -> sampling.first.first().minus(1, Calendar.YEAR)
                                    TimeUnit.MONTH -> sampling.first.first().minus(1, Calendar.MONTH)
                                    else -> sampling.first.first().minus(1, Calendar.DATE)
                                }
                            )
                        }
                        val minEntry = entries.minByOrNull { it.y }
                        if (minEntry != null) {
                            // The axis starts at the smallest plotted value instead of the
                            // library's automatic minimum. If the lowest value is 5, the axis
                            // begins at 5.
                            chart.axisLeft.axisMinimum = minEntry.y
                        } else {
                            // With no entries, the automatic minimum is restored, so a value from
                            // an earlier update is not kept.
                            chart.axisLeft.resetAxisMinimum()
                        }
                        chart.xAxis.valueFormatter = valueFormatter(dates, chart.context)
                        val dataSet = LineDataSet(entries, "")
                        dataSet.setDrawCircles(false)
                        dataSet.setDrawValues(false)
                        dataSet.setDrawHorizontalHighlightIndicator(false)
                        dataSet.setDrawVerticalHighlightIndicator(false)
                        dataSet.setDrawFilled(true)
                        dataSet.fillAlpha = 1
                        dataSet.fillDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            listOf(
                                chart.context.getColor(metric.colorID),
                                chart.context.getColor(R.color.secondary_system_grouped_background)
                            ).toIntArray()
                        )
                        dataSet.color = chart.context.getColor(metric.colorID)
                        dataSet.setColors(metric.backgroundColor())
                        dataSet.highLightColor = chart.context.getColor(metric.colorID)
                        chart.data = LineData(dataSet)
                        chart.notifyDataSetChanged()
                        chart.animateX(1000, Easing.EaseInOutCirc)
                    }
                )
            } else {
                // Bar charts get no single-point padding, since a single bar is drawable on its
                // own.
                AndroidView(
                    factory = { factoryContext ->
                        BarChart(factoryContext).also { configureChart(it) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp),
                    update = { chart ->
                        val entries = model.chartDataEntries(metric, period, model.activities.isEmpty())
                        val dates = sampling.first
                        val minEntry = entries.minByOrNull { it.y }
                        if (minEntry != null) {
                            // Bars grow from zero: the axis starts at zero, or at the lowest bar
                            // when that is negative, and falls back to automatic when there are no
                            // bars.
                            chart.axisLeft.axisMinimum = minOf(0f, minEntry.y)
                        } else {
                            // Clears a minimum set by an earlier update.
                            chart.axisLeft.resetAxisMinimum()
                        }
                        chart.xAxis.valueFormatter = valueFormatter(dates, chart.context)
                        val dataSet = BarDataSet(entries.map { BarEntry(it.x, it.y) }, "")
                        dataSet.setDrawValues(false)
                        dataSet.setColors(metric.backgroundColor())
                        dataSet.highLightColor = chart.context.getColor(metric.colorID)
                        chart.data = BarData(dataSet)
                        chart.notifyDataSetChanged()
                        chart.animateXY(1000, 1000, Easing.EaseInOutCirc)
                    }
                )
            }

            // Separates the chart from the submetric row.
            Divider(color = colorResource(R.color.separator))

            // One equal-width button per submetric, with a short vertical divider between
            // neighbors.
            CenterRow {
                // The submetrics are laid out in the metric's own order.
                val submetrics = metric.submetrics
                submetrics.forEachIndexed { index, submetric ->
                    val hike = model.activity(submetric, period)
                    TextButton(
                        onClick = {
                            if (hike != null) {
                                // Opens that activity's details. Without an activity the tap does
                                // nothing.
                                pushFragment(ActivityDetailsFragment.newInstance(hike.id), hike)
                            }
                        },
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                    ) {
                        CenterRow {
                            CenterColumn(
                                Modifier.weight(1f),
                                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                            ) {
                                // Each submetric is measured over the same period as the main
                                // figure.
                                val submetricMeasure = model.measurement(submetric, period)
                                // Zero or negative values show the "no data" text instead of a
                                // formatted measure.
                                val value = if (submetricMeasure.number.toDouble() > 0.0) {
                                    submetricMeasure.formattedString
                                } else {
                                    stringResource(id = R.string.general_no_data)
                                }
                                Text(
                                    text = value,
                                    color = colorResource(R.color.text_body),
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = stringResource(id = submetric.stringID),
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // The chevron appears only when tapping the button will open an
                            // activity.
                            if (hike != null) {
                                Image(
                                    painter = painterResource(R.drawable.ic_chevron_right_circle),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                    // The divider is skipped after the last item, so n submetrics get n − 1
                    // dividers.
                    if (index < submetrics.lastIndex) {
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

        // The optional metric note sits below the card, outside its background.
        metric.noteID?.let {
            Text(text = stringResource(id = it), fontSize = fontDimensionResource(R.dimen.caption12))
        }
    }

}

/**
 * Renders the change as an optional "vs previous" label, a colored arrow badge and a rounded
 * percentage. The caller only passes a non-zero change against a positive previous value. The
 * period is used only for its label, and the context only for its locale.
 */
@Composable
private fun ChangeIndicator(
    change: Double,
    context: Context,
    period: DashboardPeriod
) {
    // Periods without a previous-period string show only the arrow and the percentage.
    period.stringIDForPreviousPeriod?.let {
        Text(
            text = stringResource(id = it),
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12)
        )
    }

    val absoluteChange = abs(change)
    // Zero counts as positive, but the caller never passes zero.
    val isPositive = change >= 0

    // The same color is used for the arrow badge background and the percentage text: success color
    // for increases and red for decreases.
    val textColor = if (isPositive) R.color.text_success else R.color.brand_red_primary

    Icon(
        painter = painterResource(if (isPositive) R.drawable.hb_ic_arrow_up else R.drawable.hb_ic_arrow_down),
        contentDescription = null,
        modifier = Modifier
            .background(colorResource(textColor), CircleShape)
            .padding(dimensionResource(R.dimen.spacing_2x_small))
            .size(dimensionResource(R.dimen.size_medium)),
        tint = colorResource(R.color.white)
    )

    // The locale comes from the context, so the digits match the app's language.
    val locale = context.locale
    // The sign is carried by the arrow, so only the absolute value is printed, rounded to a whole
    // percent. A change of −0.254 shows as a red down arrow with "25%".
    Text(
        text = "%.0f%%".format(locale, absoluteChange * 100),
        color = colorResource(textColor),
        fontSize = fontDimensionResource(R.dimen.caption12)
    )

}
