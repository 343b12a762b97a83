/*
 * Wraps one of six activity details actions behind a no-argument call that passes a Context, an
 * ActivityViewModel and a b1_2 value. The actions cover the tip sheet, the basic information
 * title, save and step, and two metadata actions. Only the id passed in chooses the target, and
 * every target receives the captured values in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsContentFunction0 implements Function0 {

    public final Context context;
    public final ActivityViewModel viewModel;
    public final b1_2 state;
    // Selects which lambda body invoke runs.
    public final int id;

    public ActivityDetailsContentFunction0(Context context, ActivityViewModel activityViewModel, b1_2 mutableState, int i) {
        this.id = i;
        this.context = context;
        this.viewModel = activityViewModel;
        this.state = mutableState;
    }

    /**
     * Unlike the two-constructor pattern elsewhere, the argument order here does not pick the
     * action. Both constructors take the id explicitly and build equivalent instances from the
     * same inputs.
     */
    public ActivityDetailsContentFunction0(ActivityViewModel activityViewModel, Context context, b1_2 mutableState, int i) {
        this.id = i;
        this.viewModel = activityViewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int id;
        ActivityViewModel viewModel;
        Context context;
        b1_2 state;
        id = this.id;
        viewModel = this.viewModel;
        context = this.context;
        state = this.state;
        switch (id) {
            case 0:
                return ActivityDetailsViewKt.renderTipSheet(context, viewModel, state);
            case 1:
                return ActivityDetailsViewKt.basicInfoTitle(context, viewModel, state);
            case 2:
                return ActivityDetailsViewKt.invokeBasicInfoSave(context, viewModel, state);
            case 3:
                return ActivityDetailsViewKt.basicInformationStep(context, viewModel, state);
            case 4:
                return ActivityDetailsViewKt.metadataAction(context, viewModel, state);
            // Id 5 and every other unmatched id run metadataClickAction.
            default:
                return ActivityDetailsViewKt.metadataClickAction(context, viewModel, state);
        }
    }
}
