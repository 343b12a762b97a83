/*
 * Renders one item of a dashboard widget settings list by binding AppWidgetProviderInfo and
 * Context to either activityTypeListItem (kind 0) or durationListItem (other kinds). invoke
 * expects a LazyItemScope, a Composer and an Integer. Unlike the list-level wrapper, it captures
 * no view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class DashboardWidgetSettingItemContent implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final AppWidgetProviderInfo info;
    public final Context context;

    public DashboardWidgetSettingItemContent(AppWidgetProviderInfo appWidgetProviderInfo, Context context, int i) {
        kind = i;
        this.info = appWidgetProviderInfo;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // A null third argument throws NullPointerException when intValue unboxes it.
                return ActivityTypeSettingViewKt.activityTypeListItem(this.info, this.context, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Every non-zero kind lands here.
            default:
                return DurationSettingViewKt.durationListItem(this.info, this.context, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
