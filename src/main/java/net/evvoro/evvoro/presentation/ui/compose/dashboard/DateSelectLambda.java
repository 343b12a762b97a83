/*
 * Turns a date selection into a call on the dashboard code, carrying the view model and a b1_2
 * state captured at construction. Variant 0 routes the Date to onMetricDateSelected and any other
 * variant to onDashboardDateSelected. The argument must be a Date or the cast fails.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.runtime.b1_2;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

public final class DateSelectLambda implements Function1 {
    public final int variant;
    public final ActivitiesViewModel viewModel;
    public final b1_2 showReviewDialogState;

    public DateSelectLambda(ActivitiesViewModel viewModel, b1_2 showReviewDialogState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.showReviewDialogState = showReviewDialogState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object date) {
        switch (this.variant) {
            case 0:
                return DashboardMetricViewKt.onMetricDateSelected(this.viewModel, this.showReviewDialogState, (Date) date);
            default:
                return DashboardViewKt.onDashboardDateSelected(this.viewModel, this.showReviewDialogState, (Date) date);
        }
    }
}
