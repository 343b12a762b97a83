/*
 * Re-invokes one of two dashboard widget setting views with the same AppWidgetProviderInfo,
 * DashboardWidgetViewModel and stored changed value. It takes a Composer and an Integer at call
 * time. Kind 0 restarts the activity-type view, and any other kind the duration view.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.appwidget.AppWidgetProviderInfo;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;

public final class DashboardWidgetSettingContent implements Function2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final AppWidgetProviderInfo info;
    public final DashboardWidgetViewModel viewModel;
    /**
     * Captured at construction and forwarded unchanged on every invoke, separately from the
     * Integer the caller supplies.
     */
    public final int changed;

    /**
     * kind is the last int and changed the one before it, so swapping the two still compiles but
     * selects the view by the wrong value.
     */
    public DashboardWidgetSettingContent(AppWidgetProviderInfo appWidgetProviderInfo, DashboardWidgetViewModel dashboardWidgetViewModel, int i, int i2) {
        kind = i2;
        this.info = appWidgetProviderInfo;
        this.viewModel = dashboardWidgetViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ActivityTypeSettingViewKt.restartActivityTypeSettingView(this.info, this.viewModel, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DurationSettingViewKt.restartDurationSettingView(this.info, this.viewModel, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
