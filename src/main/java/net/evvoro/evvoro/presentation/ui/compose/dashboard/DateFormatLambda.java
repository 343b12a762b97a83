/*
 * A no-argument action that runs a dashboard metric date handler, with everything it needs
 * captured up front: the view model, a Context, a SimpleDateFormat and a b1_2 state. Variant 0
 * calls metricDateAction and any other variant calls metricDateFormatAction; both receive the same
 * four values in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

public final class DateFormatLambda implements Function0 {
    public final int variant;
    public final ActivitiesViewModel viewModel;
    public final Context context;
    /**
     * One SimpleDateFormat instance is captured and shared by every invocation of this object.
     * SimpleDateFormat keeps mutable formatting state.
     */
    public final SimpleDateFormat fullDateFormat;
    public final b1_2 showAchievementDialogState;

    public DateFormatLambda(ActivitiesViewModel viewModel, Context context, SimpleDateFormat fullDateFormat, b1_2 showAchievementDialogState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
        this.fullDateFormat = fullDateFormat;
        this.showAchievementDialogState = showAchievementDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DashboardMetricViewKt.metricDateAction(this.viewModel, this.context, this.fullDateFormat, this.showAchievementDialogState);
            default:
                return DashboardMetricViewKt.metricDateFormatAction(this.viewModel, this.context, this.fullDateFormat, this.showAchievementDialogState);
        }
    }
}
