/*
 * Time-picker callback. It routes the chosen hour and minute, with the captured Calendar, Date and
 * MutableState, to onStartTimeSet for variant 0 or to onAlarmTimeSet otherwise. The Calendar is
 * held by reference, so any change the handler makes to it is visible to the code that opened the
 * dialog.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;
import java.util.Date;

public final class ActivityPlanTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int variant;
    public final Calendar calendar;
    public final Date date;
    public final MutableState state;

    public ActivityPlanTimeSetListener(Calendar calendar, Date date, MutableState state, int variant) {
        this.variant = variant;
        this.calendar = calendar;
        this.date = date;
        this.state = state;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.variant) {
            case 0:
                SafetyWatchActivityPlanViewKt.onStartTimeSet(this.calendar, this.date, this.state, timePicker, hourOfDay, minute);
                return;
            default:
                SafetyWatchActivityPlanViewKt.onAlarmTimeSet(this.calendar, this.date, this.state, timePicker, hourOfDay, minute);
                return;
        }
    }
}
