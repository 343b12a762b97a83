/*
 * Wraps an action and a b1_2 value in a no-argument Function0. When invoked, it passes both to one
 * of two view helpers chosen by type: 0 goes to the activity-details helper, and every other value
 * goes to the elevation-profile helper.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int type;
    public final Function0 action;
    public final androidx.compose.runtime.b1_2 state;

    /**
     * Unlike most callbacks in this package, type is the first parameter here, and the action
     * comes after the state.
     */
    public ActionCallback(int type, androidx.compose.runtime.b1_2 state, Function0 action) {
        this.type = type;
        this.action = action;
        this.state = state;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (type) {
            case 0:
                return ActivityDetailsViewKt.actionStateLambda(this.action, this.state);
            default:
                return ElevationProfileViewKt.actionStateLambda(this.action, this.state);
        }
    }
}
