/*
 * Supplies the three-argument composable content blocks of the dashboard widget. Each invoke
 * forwards the captured context, widget state and widget, plus a layout scope, the current
 * Composer and an int, to one of three render methods on DashboardGlanceAppWidget. lambdaId picks
 * the method, and the second constructor always fixes it to 2.
 */
package net.evvoro.evvoro.presentation.ui.glance.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.layout.e_2;
import androidx.glance.layout.o_2;

import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition;

import handler.ApiResultHandler;

public final class DashboardWidgetComposable implements ApiResultHandler {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Context context;
    /**
     * Never reassigned after construction, so each render call receives this same state instance.
     */
    public final DashboardGlanceStateDefinition.DashboardAppWidgetState state;
    public final DashboardGlanceAppWidget widget;

    public DashboardWidgetComposable(DashboardGlanceStateDefinition.DashboardAppWidgetState dashboardAppWidgetState, Context context, DashboardGlanceAppWidget dashboardGlanceAppWidget, int i) {
        this.lambdaId = i;
        this.state = dashboardAppWidgetState;
        this.context = context;
        this.widget = dashboardGlanceAppWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Ids 0 and 2 receive an e_2 scope and id 1 receives an o_2 scope; passing the other kind
        // throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return DashboardGlanceAppWidget.renderColumnBody(this.context, this.state, this.widget, (e_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Unlike the other two cases, the state comes before the context here, matching
                // renderActivityRow's parameter order.
                return DashboardGlanceAppWidget.renderActivityRow(this.state, this.context, this.widget, (o_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return DashboardGlanceAppWidget.renderPeriodCaptions(this.context, this.state, this.widget, (e_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public DashboardWidgetComposable(Context context, DashboardGlanceStateDefinition.DashboardAppWidgetState dashboardAppWidgetState, DashboardGlanceAppWidget dashboardGlanceAppWidget) {
        this.lambdaId = 2;
        this.context = context;
        this.state = dashboardAppWidgetState;
        this.widget = dashboardGlanceAppWidget;
    }
}
