/*
 * Holds three b1_2 values and, when run, calls one of three elevation profile handlers that update
 * navigation or pan the chart left or right. All three handlers receive the same three values.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class ElevationProfileFunction0 implements Function0 {

    public final b1_2 firstState;
    public final b1_2 secondState;
    public final b1_2 thirdState;
    // Selects which lambda body invoke runs.
    public final int id;

    public ElevationProfileFunction0(b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3, int i) {
        this.id = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        int id;
        b1_2 state2;
        b1_2 state;
        b1_2 state3;
        id = this.id;
        // The locals are named out of order, but firstState, secondState and thirdState still
        // reach each target in that order.
        state3 = this.firstState;
        state2 = this.secondState;
        state = this.thirdState;
        switch (id) {
            case 0:
                return ElevationProfileViewKt.updateNavigationState(state3, state2, state);
            case 1:
                return ElevationProfileViewKt.panChartLeft(state3, state2, state);
            // Id 2 and any other unmatched id pan right.
            default:
                return ElevationProfileViewKt.panChartRight(state3, state2, state);
        }
    }
}
