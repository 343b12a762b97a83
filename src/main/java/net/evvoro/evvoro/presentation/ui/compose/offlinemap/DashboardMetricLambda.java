/*
 * Handles a dashboard-metric interaction that takes no arguments by forwarding a stored
 * DashboardMetric and two one-argument functions to one of two dashboard helpers chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.DashboardMetric;

public final class DashboardMetricLambda implements Function0 {
    public final Function1 function1;
    public final Function1 function2;
    public final int kind;
    public final DashboardMetric metric;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.onMetricSelected(this.metric, this.function1, this.function2);
            default:
                return ActivityDashboardViewKt.onDashboardMetricClick(this.metric, this.function1, this.function2);
        }
    }

    /**
     * Both functions keep their constructor order when forwarded, function1 then function2; kind 0
     * calls onMetricSelected and any other kind calls onDashboardMetricClick.
     */
    public DashboardMetricLambda(DashboardMetric dashboardMetric, Function1 function1, Function1 function2, int kind) {
        this.kind = kind;
        this.metric = dashboardMetric;
        this.function1 = function1;
        this.function2 = function2;
    }
}
