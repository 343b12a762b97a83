/*
 * Adapts the platform DatePickerDialog callback to the filter screen. When a date is confirmed,
 * the year, month and day are forwarded with the captured view model and Calendar to
 * onStartDateSet or onEndDateSet.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class FilterDatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 routes to onStartDateSet. Any other value routes to onEndDateSet.
     */
    public final int variant;
    public final ExploreFilterViewModel viewModel;
    public final Calendar calendar;

    public FilterDatePickerListener(ExploreFilterViewModel exploreFilterViewModel, Calendar calendar, int variant) {
        this.variant = variant;
        this.viewModel = exploreFilterViewModel;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                ExploreFilterTrailsActivitiesViewKt.onStartDateSet(this.viewModel, this.calendar, datePicker, i, i2, i3);
                return;
            default:
                ExploreFilterTrailsActivitiesViewKt.onEndDateSet(this.viewModel, this.calendar, datePicker, i, i2, i3);
                return;
        }
    }
}
