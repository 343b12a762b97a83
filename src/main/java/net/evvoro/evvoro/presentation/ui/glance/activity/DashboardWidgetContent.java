/*
 * Adapts a two-argument composable callback for the dashboard widget. It unboxes the Composer and
 * int and passes them, with the captured context and widget, to renderStateContent when lambdaId
 * is 0 or to renderThemedRoot otherwise.
 */
package net.evvoro.evvoro.presentation.ui.glance.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DashboardWidgetContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Context context;
    public final DashboardGlanceAppWidget widget;

    public DashboardWidgetContent(Context context, DashboardGlanceAppWidget dashboardGlanceAppWidget, int i) {
        this.lambdaId = i;
        this.context = context;
        this.widget = dashboardGlanceAppWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Context context = this.context;
        DashboardGlanceAppWidget dashboardGlanceAppWidget = this.widget;
        // The casts and unboxing happen before the switch, so a non-Integer second argument throws
        // ClassCastException and a null one throws NullPointerException, whichever branch would
        // have run.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DashboardGlanceAppWidget.renderStateContent(context, dashboardGlanceAppWidget, composer, intValue);
            default:
                return DashboardGlanceAppWidget.renderThemedRoot(context, dashboardGlanceAppWidget, composer, intValue);
        }
    }
}
