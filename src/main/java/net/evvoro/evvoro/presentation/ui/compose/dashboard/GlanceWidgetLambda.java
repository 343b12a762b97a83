/*
 * Provides scoped content for two places that show a distance value: the dashboard metric view and
 * the dashboard Glance app widget. The constructor chosen fixes the variant: the b1_2 constructor
 * sets 0 and the widget-state constructor sets 1. invoke reads perDayDistanceUnitState back as the
 * type that constructor stored, then passes the captured value and Context along with the scope,
 * Composer and changed flags. Variant 0 expects a b2_2 scope and variant 1 an o_2 scope.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;
import androidx.glance.layout.o_2;

import l1.b2_2;

import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget;
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition;

import handler.ApiResultHandler;

public final class GlanceWidgetLambda implements ApiResultHandler {
    public final int variant;
    public final double value;
    public final Context context;
    // Holds the distance unit state for variant 0 and the widget state for variant 1.
    public final Object perDayDistanceUnitState;

    /**
     * Always sets variant 0, so invoke takes the distanceValueContent branch.
     */
    public GlanceWidgetLambda(double value, Context context, b1_2 perDayDistanceUnitState) {
        this.variant = 0;
        this.value = value;
        this.context = context;
        this.perDayDistanceUnitState = perDayDistanceUnitState;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                b1_2 distanceUnitState = (b1_2) this.perDayDistanceUnitState;
                b2_2 scope = (b2_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DashboardMetricViewKt.distanceValueContent(this.value, this.context, distanceUnitState, scope, composer, changed);
            default:
                // This cast holds because the widget-state constructor is the only one that sets
                // variant 1, and variant is final.
                DashboardGlanceStateDefinition.DashboardAppWidgetState dashboardAppWidgetState = (DashboardGlanceStateDefinition.DashboardAppWidgetState) this.perDayDistanceUnitState;
                o_2 glanceScope = (o_2) scopeArg;
                Composer glanceComposer = (Composer) composerArg;
                int glanceChanged = (Integer) changedArg;
                return DashboardGlanceAppWidget.widgetContent(dashboardAppWidgetState, this.value, this.context, glanceScope, glanceComposer, glanceChanged);
        }
    }

    /**
     * Always sets variant 1 and stores the widget state in the shared Object field that variant 0
     * uses for its b1_2.
     */
    public GlanceWidgetLambda(DashboardGlanceStateDefinition.DashboardAppWidgetState appWidgetState, double value, Context context) {
        this.variant = 1;
        this.perDayDistanceUnitState = appWidgetState;
        this.value = value;
        this.context = context;
    }
}
