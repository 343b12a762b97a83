/*
 * Adapts a two-argument composable callback for the overview widget. It forwards the captured
 * context and widget, plus the unboxed Composer and int, to provideGlanceWrapper when lambdaId is
 * 0 and to provideGlanceContent for any other id.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OverviewWidgetContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Context context;
    public final OverviewGlanceAppWidget widget;

    public OverviewWidgetContent(Context context, OverviewGlanceAppWidget overviewGlanceAppWidget, int i) {
        this.lambdaId = i;
        this.context = context;
        this.widget = overviewGlanceAppWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Context context = this.context;
        OverviewGlanceAppWidget overviewGlanceAppWidget = this.widget;
        Composer composer = (Composer) obj;
        // The int is unboxed before dispatch, so a null second argument fails here with
        // NullPointerException in either case.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return OverviewGlanceAppWidget.provideGlanceWrapper(context, overviewGlanceAppWidget, composer, intValue);
            default:
                return OverviewGlanceAppWidget.provideGlanceContent(context, overviewGlanceAppWidget, composer, intValue);
        }
    }
}
