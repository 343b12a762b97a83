/*
 * Builds a no-argument action that applies an activity type to a b1_2 value, either in the
 * activity editor or in the start activity panel. The constructor's argument order chooses which
 * one.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.domain.enums.ActivityType;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.StartActivityPanelViewKt;

public final class ActivityEditorFunction0 implements Function0 {

    // Selects which lambda body invoke runs; fixed by the constructor used.
    public final int id;

    public final b1_2 state;

    public final ActivityType activityType2;

    /**
     * The state-first order gives id 0, which onActivityTypeSelected handles.
     */
    public ActivityEditorFunction0(b1_2 mutableState, ActivityType activityType) {
        this.id = 0;
        this.state = mutableState;
        this.activityType2 = activityType;
    }

    /**
     * The type-first order gives id 1, which selectActivityType handles. Swapping the arguments at
     * a call site therefore changes the action, not just which field gets which value.
     */
    public ActivityEditorFunction0(ActivityType type, b1_2 state) {
        this.id = 1;
        this.activityType2 = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        int id;
        b1_2 state;
        ActivityType activityType;

        id = this.id;
        state = this.state;
        activityType = this.activityType2;
        switch (id) {
            default:
                return ActivityEditorViewKt.onActivityTypeSelected(state, activityType);
            case 1:
                return StartActivityPanelViewKt.selectActivityType(state, activityType);
        }
    }
}
