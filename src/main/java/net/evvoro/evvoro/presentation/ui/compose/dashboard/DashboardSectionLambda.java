/*
 * Supplies lazy-list item content for dashboard sections. Construction captures the view model, a
 * one-argument onBackPress callback and a b1_2 state; invoke receives a LazyItemScope, a Composer
 * and boxed changed flags. Variant 0 renders dashboardItemContent and any other variant renders
 * dashboardSectionItemContent, both with the same arguments in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

import handler.ApiResultHandler;

public final class DashboardSectionLambda implements ApiResultHandler {
    public final int variant;
    public final ActivitiesViewModel viewModel;
    public final Function1 onBackPress;
    public final b1_2 activityState;

    public DashboardSectionLambda(ActivitiesViewModel viewModel, Function1 onBackPress, b1_2 activityState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onBackPress = onBackPress;
        this.activityState = activityState;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Both branches cast the scope to LazyItemScope, so a different scope type throws
        // ClassCastException whatever the variant.
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DashboardViewKt.dashboardItemContent(this.viewModel, this.onBackPress, this.activityState, lazyItemScope, composer, changed);
            default:
                LazyItemScope sectionItemScope = (LazyItemScope) scopeArg;
                Composer sectionComposer = (Composer) composerArg;
                int sectionChanged = (Integer) changedArg;
                return DashboardViewKt.dashboardSectionItemContent(this.viewModel, this.onBackPress, this.activityState, sectionItemScope, sectionComposer, sectionChanged);
        }
    }
}
