/*
 * Supplies scoped content for one hike's metric. The hike, view model, metric and a b1_2 state are
 * captured once; invoke adds the b2_2 scope, Composer and boxed changed flags supplied at call
 * time. Both branches cast the arguments the same way and differ only in the target: variant 0
 * calls hikeMetricContent, and any other variant calls hikeMetricScopeContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.enums.DashboardMetric;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

import handler.ApiResultHandler;

public final class HikeMetricLambda implements ApiResultHandler {
    public final int variant;
    public final Hike hike;
    public final ActivitiesViewModel viewModel;
    public final DashboardMetric metric;
    public final b1_2 activityState;

    public HikeMetricLambda(Hike hike, ActivitiesViewModel viewModel, DashboardMetric metric, b1_2 activityState, int variant) {
        this.variant = variant;
        this.hike = hike;
        this.viewModel = viewModel;
        this.metric = metric;
        this.activityState = activityState;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Both calls pass the four captured values before the runtime arguments. A scope that is
        // not a b2_2, or a changed value that is not an Integer, fails before either target runs.
        switch (this.variant) {
            case 0:
                b2_2 scope = (b2_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DashboardMetricViewKt.hikeMetricContent(this.hike, this.viewModel, this.metric, this.activityState, scope, composer, changed);
            default:
                b2_2 otherScope = (b2_2) scopeArg;
                Composer otherComposer = (Composer) composerArg;
                int otherChanged = (Integer) changedArg;
                return DashboardMetricViewKt.hikeMetricScopeContent(this.hike, this.viewModel, this.metric, this.activityState, otherScope, otherComposer, otherChanged);
        }
    }
}
