/*
 * Builds one of two date-time rows for the activity plan. Variant 0 renders startDateTimeRow and
 * any other variant renders alarmDateTimeRow. Both receive the same Context, MutableState and the
 * separate date and time DateFormat instances. The start and alarm rows therefore format with
 * identical patterns and read the same state.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.text.DateFormat;

import l1.b2_2;

public final class ActivityPlanFormatLambda implements zq.c_2 {
    public final int variant;
    public final Context context;
    public final DateFormat dateFormat;
    public final MutableState state;
    public final DateFormat timeFormat;

    /**
     * The constructor takes dateFormat before timeFormat. Swapping them at a call site still
     * compiles but swaps how dates and times are shown.
     */
    public ActivityPlanFormatLambda(Context context, MutableState state, DateFormat dateFormat, DateFormat timeFormat, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.startDateTimeRow(this.context, this.state, this.dateFormat, this.timeFormat, scope, composer, changed);
                }
            default:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.alarmDateTimeRow(this.context, this.state, this.dateFormat, this.timeFormat, scope, composer, changed);
                }
        }
    }
}
