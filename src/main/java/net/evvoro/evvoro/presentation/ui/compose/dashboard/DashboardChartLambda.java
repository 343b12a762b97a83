/*
 * Updates a chart view with dashboard data for one metric. The view model, metric, range pair,
 * axis formatter and a b1_2 state are all captured at construction, and invoke receives only the
 * chart instance to update. Variant 0 casts the argument to BarChart and calls updateBarChart; any
 * other variant casts it to LineChart and calls updateLineChart, so the chart type must match the
 * variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.runtime.b1_2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.DashboardMetric;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

public final class DashboardChartLambda implements Function1 {
    public final int variant;
    public final ActivitiesViewModel viewModel;
    public final DashboardMetric metric;
    public final Pair range;
    public final Function2 axisFormatter;
    /**
     * Captured once, so every update this object performs receives the same state object.
     */
    public final b1_2 selectedBarIndexState;

    public DashboardChartLambda(ActivitiesViewModel viewModel, DashboardMetric metric, Pair range, Function2 axisFormatter, b1_2 selectedBarIndexState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.metric = metric;
        this.range = range;
        this.axisFormatter = axisFormatter;
        this.selectedBarIndexState = selectedBarIndexState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object chart) {
        switch (this.variant) {
            case 0:
                return DashboardMetricViewKt.updateBarChart(this.viewModel, this.metric, this.range, this.axisFormatter, this.selectedBarIndexState, (BarChart) chart);
            default:
                return DashboardMetricViewKt.updateLineChart(this.viewModel, this.metric, this.range, this.axisFormatter, this.selectedBarIndexState, (LineChart) chart);
        }
    }
}
