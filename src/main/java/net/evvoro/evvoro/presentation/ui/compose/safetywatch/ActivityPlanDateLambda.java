/*
 * Label content for the four activity-plan date and time fields, chosen by variant: 0 start date,
 * 1 start time, 2 alarm date, any other value alarm time. Each call formats with the one captured
 * DateFormat and reads the shared MutableState. Whether a date or a time pattern appears is
 * therefore decided by which formatter the caller passes in.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.text.DateFormat;

import l1.b2_2;

public final class ActivityPlanDateLambda implements zq.c_2 {
    public final int variant;
    /**
     * One formatter serves all four variants. A date-only format used with variant 1 or 3 would
     * show a date where a time label is expected.
     */
    public final DateFormat dateFormat;
    public final MutableState state;

    public ActivityPlanDateLambda(DateFormat dateFormat, MutableState state, int variant) {
        this.variant = variant;
        this.dateFormat = dateFormat;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every branch casts the scope to b2_2, so here the scope type does not depend on the
        // variant, unlike the lazy-list lambdas. Only the rendering function changes.
        switch (this.variant) {
            case 0:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.startDateLabel(this.dateFormat, this.state, scope, composer, changed);
                }
            case 1:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.startTimeLabel(this.dateFormat, this.state, scope, composer, changed);
                }
            case 2:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.alarmDateLabel(this.dateFormat, this.state, scope, composer, changed);
                }
            default:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.alarmTimeLabel(this.dateFormat, this.state, scope, composer, changed);
                }
        }
    }
}
