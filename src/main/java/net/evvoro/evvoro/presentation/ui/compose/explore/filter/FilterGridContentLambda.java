/*
 * Builds grid contents for the filter screen from a captured list and view model. At call time it
 * receives a LazyGridScope and hands all three to trailListGridItems or activityListGridItems,
 * depending on variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import java.util.List;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class FilterGridContentLambda implements Function1 {
    /**
     * 0 means trailListGridItems. Every other value goes to activityListGridItems, which receives
     * the same list stored in the trails field.
     */
    public final int variant;
    public final List trails;
    public final ExploreFilterViewModel viewModel;

    public FilterGridContentLambda(List list, ExploreFilterViewModel exploreFilterViewModel, int variant) {
        this.variant = variant;
        this.trails = list;
        this.viewModel = exploreFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ExploreFilterViewModel viewModel = this.viewModel;
                // The argument is cast to LazyGridScope whatever the local name suggests, so this
                // callback only works where a grid scope is supplied.
                LazyGridScope LazyColumn = (LazyGridScope) obj;
                return ExploreFilterTrailsActivitiesViewKt.trailListGridItems(this.trails, viewModel, LazyColumn);
            default:
                ExploreFilterViewModel viewModel2 = this.viewModel;
                LazyGridScope LazyColumn2 = (LazyGridScope) obj;
                return ExploreFilterTrailsActivitiesViewKt.activityListGridItems(this.trails, viewModel2, LazyColumn2);
        }
    }
}
