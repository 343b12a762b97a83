/*
 * Provides the two destination bodies for the dashboard widget configuration navigation host. Each
 * instance captures AppWidgetProviderInfo and DashboardWidgetViewModel and, when invoked with four
 * arguments, forwards them after casting the first two, casting the third to Composer and unboxing
 * the fourth. Kind 0 draws the duration destination, and any other kind the activity-type one.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.appwidget.AppWidgetProviderInfo;

import androidx.compose.animation.f_2;
import androidx.compose.runtime.Composer;

import app.navigation.e_2;

import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;

public final class DashboardWidgetNavContent implements zq.d_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final AppWidgetProviderInfo info;
    public final DashboardWidgetViewModel viewModel;

    public DashboardWidgetNavContent(AppWidgetProviderInfo appWidgetProviderInfo, DashboardWidgetViewModel dashboardWidgetViewModel, int i) {
        kind = i;
        this.info = appWidgetProviderInfo;
        this.viewModel = dashboardWidgetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0:
                return DashboardWidgetConfigurationNavHostViewKt.durationSettingDestination(this.info, this.viewModel, (f_2) obj, (e_2) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // This is the reverse of the setting wrappers such as DashboardWidgetSettingAction,
            // where kind 0 means activity type, so a kind value can't be shared between them.
            default:
                return DashboardWidgetConfigurationNavHostViewKt.activityTypeSettingDestination(this.info, this.viewModel, (f_2) obj, (e_2) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
