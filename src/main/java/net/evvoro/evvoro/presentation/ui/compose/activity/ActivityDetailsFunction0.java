/*
 * Builds a no-argument action for the activity details view from a Context, two b1_2 values and an
 * ActivityViewModel. The constructor used decides which action invoke runs.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsFunction0 implements Function0 {

    public final Context context;
    public final ActivityViewModel viewModel;
    public final b1_2 state;
    public final b1_2 state2;
    // Selects which lambda body invoke runs; fixed by the constructor used.
    public final int id;

    /**
     * The Context-first parameter order sets id 0, which invoke sends to basicInfoDetail.
     */
    public ActivityDetailsFunction0(Context context, b1_2 state, ActivityViewModel activityViewModel, b1_2 state2) {
        this.id = 0;
        this.context = context;
        this.state = state;
        this.viewModel = activityViewModel;
        this.state2 = state2;
    }

    /**
     * The ViewModel-first parameter order sets id 1, which goes to renderMetadataEditor. Callers
     * choose the action only through the argument order they use.
     */
    public ActivityDetailsFunction0(ActivityViewModel activityViewModel, Context context, b1_2 state, b1_2 state2) {
        this.id = 1;
        this.viewModel = activityViewModel;
        this.context = context;
        this.state = state;
        this.state2 = state2;
    }

    @Override
    public final Object invoke() {
        // Both targets get the fields in the same order, context, state, viewModel, state2,
        // whatever order the constructor took them in.
        switch (this.id) {
            default:
                return ActivityDetailsViewKt.basicInfoDetail(this.context, this.state, this.viewModel, this.state2);
            case 1:
                return ActivityDetailsViewKt.renderMetadataEditor(this.context, this.state, this.viewModel, this.state2);
        }
    }
}
