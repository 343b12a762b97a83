/*
 * Holds one activity view model, a measure and a callback. On invoke it forwards all three, with
 * the received scope, composer and change flags, to one of two measure composables picked by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.icu.util.Measure;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsContentLambda implements zq.c_2 {
    public final int kind;
    public final ActivityViewModel viewModel;
    public final Measure measure;
    public final Function2 callback;

    /**
     * kind comes last, after the three captured values. 0 picks measureContent and any other value
     * picks measureDetailContent; both receive the same arguments in the same order.
     */
    public ActivityDetailsContentLambda(ActivityViewModel activityViewModel, Measure measure, Function2 function2, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
        this.measure = measure;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ActivityViewModel activityViewModel = this.viewModel;
                return ActivityDetailsViewKt.measureContent(activityViewModel, this.measure, this.callback, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                ActivityViewModel activityViewModel = this.viewModel;
                return ActivityDetailsViewKt.measureDetailContent(activityViewModel, this.measure, this.callback, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            }
        }
    }
}
