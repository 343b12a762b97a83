/*
 * Date-picker callback. It passes the chosen year, month and day, plus the captured Calendar and
 * MutableState, to onStartDateSet for variant 0 or to onAlarmDateSet for any other variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;

public final class ActivityPlanDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int variant;
    public final Calendar calendar;
    public final MutableState state;

    public ActivityPlanDateSetListener(Calendar calendar, MutableState state, int variant) {
        this.variant = variant;
        this.calendar = calendar;
        this.state = state;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.variant) {
            case 0:
                SafetyWatchActivityPlanViewKt.onStartDateSet(this.calendar, this.state, datePicker, year, month, dayOfMonth);
                return;
            default:
                SafetyWatchActivityPlanViewKt.onAlarmDateSet(this.calendar, this.state, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
