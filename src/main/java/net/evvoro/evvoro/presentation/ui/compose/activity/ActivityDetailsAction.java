/*
 * A no-argument action holding a callback, the activity view model, a context and a follow-up
 * action. It passes all four, in that same order, to one of two activity-details handlers chosen
 * by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ActivityViewModel viewModel;
    public final Context context;
    public final Function0 action;

    /**
     * kind is the last parameter. 0 picks onActivityAction and any other value picks
     * onActivitySecondaryAction.
     */
    public ActivityDetailsAction(Function1 function1, ActivityViewModel activityViewModel, Context context, Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.viewModel = activityViewModel;
        this.context = context;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Function0 function0 = this.action;
                return ActivityDetailsViewKt.onActivityAction(this.callback, this.viewModel, context, function0);
            }
            default: {
                Context context = this.context;
                Function0 function0 = this.action;
                return ActivityDetailsViewKt.onActivitySecondaryAction(this.callback, this.viewModel, context, function0);
            }
        }
    }
}
