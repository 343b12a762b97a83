/*
 * Click action for the activity-plan date and time fields. It opens one of four pickers by
 * variant: 0 start date, 1 start time, 2 alarm date, anything else alarm time. Every picker gets
 * the same Context, Calendar, Date and MutableState, which are the values the date and time
 * set-listeners in this package also take.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ActivityPlanActionLambda implements Function0 {
    public final int variant;
    public final Context context;
    public final Calendar calendar;
    public final Date date;
    public final MutableState state;

    public ActivityPlanActionLambda(Context context, Calendar calendar, Date date, MutableState state, int variant) {
        this.variant = variant;
        this.context = context;
        this.calendar = calendar;
        this.date = date;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SafetyWatchActivityPlanViewKt.showStartDatePicker(this.context, this.calendar, this.date, this.state);
            case 1:
                return SafetyWatchActivityPlanViewKt.showStartTimePicker(this.context, this.calendar, this.date, this.state);
            case 2:
                return SafetyWatchActivityPlanViewKt.showAlarmDatePicker(this.context, this.calendar, this.date, this.state);
            // Values above 3 and negative values also land here and open the alarm time picker.
            default:
                return SafetyWatchActivityPlanViewKt.showAlarmTimePicker(this.context, this.calendar, this.date, this.state);
        }
    }
}
