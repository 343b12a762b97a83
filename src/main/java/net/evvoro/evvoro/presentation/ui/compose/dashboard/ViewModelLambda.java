/*
 * Binds an ActivitiesViewModel into a one-argument callback whose meaning depends on variant.
 * Variants 0 and 1 take an h0_2 argument and run the metric-view or dashboard-view effect. Any
 * other variant takes an ActivityType and forwards it to onActivityTypeSelected.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.runtime.h0_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.domain.enums.ActivityType;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

public final class ViewModelLambda implements Function1 {
    public final int variant;
    public final ActivitiesViewModel viewModel;

    public ViewModelLambda(ActivitiesViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return DashboardMetricViewKt.metricViewEffect(this.viewModel, (h0_2) argument);
            case 1:
                return DashboardViewKt.dashboardViewEffect(this.viewModel, (h0_2) argument);
            default:
                return DashboardViewKt.onActivityTypeSelected(this.viewModel, (ActivityType) argument);
        }
    }
}
