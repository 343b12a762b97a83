/*
 * Callback that receives a segment index and forwards it with the captured item and MutableState.
 * Variant 0 goes to ProjectedRouteViewKt; any other variant goes to SafetyWatchViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SafetyWatchIndexLambda implements Function1 {
    public final int variant;
    public final sq.a_2 item;
    public final MutableState state;

    public SafetyWatchIndexLambda(sq.a_2 item, MutableState state, int variant) {
        this.variant = variant;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        // The argument is unboxed before branching, so a null index throws whichever variant is
        // set.
        int index = (Integer) arg;
        switch (variant) {
            case 0:
                return ProjectedRouteViewKt.selectSegmentAt$lambda$40(this.item, this.state, index);
            default:
                return SafetyWatchViewKt.selectSegmentByIndex$lambda$36(this.item, this.state, index);
        }
    }
}
