/*
 * Supplies the duration and activity-type setting content of the widget configuration view. It
 * forwards the captured DashboardWidgetViewModel plus the three call-time arguments to
 * drawDurationSetting for kind 0, or to drawActivityTypeSetting otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;

public final class DashboardWidgetConfigurationContent implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final DashboardWidgetViewModel viewModel;

    public DashboardWidgetConfigurationContent(DashboardWidgetViewModel dashboardWidgetViewModel, int i) {
        kind = i;
        this.viewModel = dashboardWidgetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // The third argument must be a non-null Integer, since intValue unboxes it before
                // the call.
                return DashboardWidgetConfigurationViewKt.drawDurationSetting(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return DashboardWidgetConfigurationViewKt.drawActivityTypeSetting(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
