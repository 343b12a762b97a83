/*
 * Exposes one shared state object as a no-argument getter. The variant picks which of six
 * ExploreFilterTrailsActivitiesViewKt readers runs on each invocation, so the result reflects the
 * state at call time rather than at construction.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class FilterStateGetter implements Function0 {
    /**
     * 0 to 4 choose fixed readers. 5, and any larger or negative value, choose readRangeState.
     */
    public final int variant;
    public final b1_2 state;

    public FilterStateGetter(int i, b1_2 state) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ExploreFilterTrailsActivitiesViewKt.readExpandedState(this.state);
            case 1:
                return ExploreFilterTrailsActivitiesViewKt.readDateState(this.state);
            case 2:
                return ExploreFilterTrailsActivitiesViewKt.readTrailsState(this.state);
            case 3:
                return ExploreFilterTrailsActivitiesViewKt.readActivitiesState(this.state);
            case 4:
                return ExploreFilterTrailsActivitiesViewKt.readSortState(this.state);
            default:
                return ExploreFilterTrailsActivitiesViewKt.readRangeState(this.state);
        }
    }
}
