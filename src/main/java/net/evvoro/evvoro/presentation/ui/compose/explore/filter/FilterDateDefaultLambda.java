/*
 * Wraps the opening of a date picker as a no-argument action. Invoking it calls
 * showStartDatePicker for variant 0 or showEndDatePicker otherwise, passing the captured Context,
 * Calendar and view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import android.content.Context;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class FilterDateDefaultLambda implements Function0 {
    /**
     * 0 opens the start picker. Every other value opens the end picker.
     */
    public final int variant;
    public final Context context;
    /**
     * The same Calendar instance is passed on every time the action runs, so a change made to it
     * during one invocation is seen by the next.
     */
    public final Calendar calendar;
    public final ExploreFilterViewModel viewModel;

    public FilterDateDefaultLambda(Context context, Calendar calendar, ExploreFilterViewModel exploreFilterViewModel, int variant) {
        this.variant = variant;
        this.context = context;
        this.calendar = calendar;
        this.viewModel = exploreFilterViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Calendar calendar = this.calendar;
                ExploreFilterViewModel viewModel = this.viewModel;
                return ExploreFilterTrailsActivitiesViewKt.showStartDatePicker(this.context, calendar, viewModel);
            default:
                Calendar calendar2 = this.calendar;
                ExploreFilterViewModel viewModel2 = this.viewModel;
                return ExploreFilterTrailsActivitiesViewKt.showEndDatePicker(this.context, calendar2, viewModel2);
        }
    }
}
