/*
 * Forwards each LayoutCoordinates value it receives, together with the captured state object, to
 * onHeaderPositioned for variant 0 and to onContentPositioned for any other variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.b1_2;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class LayoutMeasureLambda implements Function1 {
    public final int variant;
    public final b1_2 state;

    public LayoutMeasureLambda(int i, b1_2 state) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Whatever the forwarded call returns goes back unchanged to the caller of the
                // callback.
                return ExploreFilterTrailsActivitiesViewKt.onHeaderPositioned(this.state, (LayoutCoordinates) obj);
            default:
                return ExploreFilterTrailsActivitiesViewKt.onContentPositioned(this.state, (LayoutCoordinates) obj);
        }
    }
}
