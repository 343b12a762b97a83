/*
 * Builds option columns as three-argument content. The c0_2 value, Composer and Number from the
 * caller are combined with the captured view model and state object, then passed to
 * trailOptionsColumn or activityOptionsColumn.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

import zq.c_2;

public final class FilterViewModelContent implements c_2 {
    /**
     * 0 selects trailOptionsColumn. All other values select activityOptionsColumn.
     */
    public final int variant;
    public final ExploreFilterViewModel viewModel;
    public final b1_2 state;

    public FilterViewModelContent(ExploreFilterViewModel exploreFilterViewModel, b1_2 state, int variant) {
        this.variant = variant;
        this.viewModel = exploreFilterViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Cast outside the switch, so both branches share the same scope and Composer, and a wrong
        // type fails for either variant.
        c0_2 columnScope = (c0_2) obj;
        Composer composer = (Composer) obj2;
        switch (variant) {
            case 0:
                int intValue = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.trailOptionsColumn(this.viewModel, this.state, columnScope, composer, intValue);
            default:
                int intValue2 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.activityOptionsColumn(this.viewModel, this.state, columnScope, composer, intValue2);
        }
    }
}
