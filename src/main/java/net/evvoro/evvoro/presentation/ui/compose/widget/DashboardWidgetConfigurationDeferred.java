/*
 * Defers navigation from the widget configuration screen. invoke takes no arguments and calls
 * either openDurationSettings (kind 0) or openActivityTypeSettings (any other kind) with the
 * captured controller and Context, returning that call's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.content.Context;

import app.navigation.y_2;

import kotlin.jvm.functions.Function0;

public final class DashboardWidgetConfigurationDeferred implements Function0 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final y_2 controller;
    public final Context context;

    public DashboardWidgetConfigurationDeferred(y_2 controller, Context context, int i) {
        kind = i;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DashboardWidgetConfigurationViewKt.openDurationSettings(this.controller, this.context);
            // Every non-zero kind opens activity-type settings.
            default:
                return DashboardWidgetConfigurationViewKt.openActivityTypeSettings(this.controller, this.context);
        }
    }
}
