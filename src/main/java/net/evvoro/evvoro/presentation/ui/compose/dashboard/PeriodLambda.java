/*
 * Composable content for a dashboard period, built as a Function2 over a Composer and boxed
 * changed flags. It captures the view model, a DashboardPeriod, a one-argument weekStartDate
 * function and a changed value. Variant 0 renders periodContent and any other variant renders
 * periodSummaryContent, both with the same arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.DashboardPeriod;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

public final class PeriodLambda implements Function2 {
    public final int variant;
    public final ActivitiesViewModel viewModel;
    public final DashboardPeriod period;
    public final Function1 weekStartDate;
    /**
     * Captured at construction and passed before the composer. It is distinct from the changedArg
     * supplied on each invoke, which is passed as the last argument.
     */
    public final int changed;

    public PeriodLambda(ActivitiesViewModel viewModel, DashboardPeriod period, Function1 weekStartDate, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.period = period;
        this.weekStartDate = weekStartDate;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int composerChanged = (Integer) changedArg;
                return DashboardViewKt.periodContent(this.viewModel, this.period, this.weekStartDate, this.changed, composer, composerChanged);
            default:
                Composer summaryComposer = (Composer) composerArg;
                int summaryChanged = (Integer) changedArg;
                return DashboardViewKt.periodSummaryContent(this.viewModel, this.period, this.weekStartDate, this.changed, summaryComposer, summaryChanged);
        }
    }
}
