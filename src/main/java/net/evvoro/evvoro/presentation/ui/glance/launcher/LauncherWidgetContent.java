/*
 * Adapts a two-argument composable callback for the launcher widget. It unboxes the Composer and
 * int and hands them, with the captured context, to drawRootContent when lambdaId is 0 or to
 * drawButtonContent for any other id.
 */
package net.evvoro.evvoro.presentation.ui.glance.launcher;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LauncherWidgetContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Context context;

    public LauncherWidgetContent(Context context, int i) {
        this.lambdaId = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Context context = this.context;
        Composer composer = (Composer) obj;
        // Unboxing a null Integer here throws NullPointerException before either draw method is
        // reached.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LauncherGlanceAppWidget.drawRootContent(context, composer, intValue);
            default:
                return LauncherGlanceAppWidget.drawButtonContent(context, composer, intValue);
        }
    }
}
