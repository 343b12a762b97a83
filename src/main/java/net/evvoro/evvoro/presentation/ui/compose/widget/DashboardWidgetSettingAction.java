/*
 * Feeds LazyListScope content to the dashboard widget settings screens. invoke receives the list
 * scope and passes it, with the captured AppWidgetProviderInfo, Context and
 * DashboardWidgetViewModel, to either the activity-type list builder (kind 0) or the duration list
 * builder (any other kind). Both builders get identical captured arguments, so only kind
 * distinguishes the two screens.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;

public final class DashboardWidgetSettingAction implements Function1 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final AppWidgetProviderInfo info;
    public final Context context;
    public final DashboardWidgetViewModel viewModel;

    public DashboardWidgetSettingAction(AppWidgetProviderInfo appWidgetProviderInfo, Context context, DashboardWidgetViewModel viewModel, int i) {
        kind = i;
        this.info = appWidgetProviderInfo;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ActivityTypeSettingViewKt.activityTypeListContent(this.info, this.context, this.viewModel, (LazyListScope) obj);
            // Every non-zero kind builds the duration list.
            default:
                return DurationSettingViewKt.durationListContent(this.info, this.context, this.viewModel, (LazyListScope) obj);
        }
    }
}
