/*
 * Fills a lazy grid with entry items. Given a LazyGridScope at call time, it passes the captured
 * a_2 action, view model and Context to trailEntryGridItems for variant 0, or to
 * activityEntryGridItems otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

import sq.a_2;

public final class FilterGridItemLambda implements Function1 {
    public final int variant;
    /**
     * Handed unchanged to whichever grid builder runs; this class never calls it itself.
     */
    public final a_2 action;
    public final ExploreFilterViewModel viewModel;
    public final Context context;

    public FilterGridItemLambda(a_2 action, ExploreFilterViewModel exploreFilterViewModel, Context context, int variant) {
        this.variant = variant;
        this.action = action;
        this.viewModel = exploreFilterViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The Context reference is fixed in a final field at construction, so every call
                // uses that same instance.
                Context context = this.context;
                LazyGridScope LazyColumn = (LazyGridScope) obj;
                return ExploreFilterTrailsActivitiesViewKt.trailEntryGridItems(this.action, this.viewModel, context, LazyColumn);
            default:
                Context context2 = this.context;
                LazyGridScope LazyColumn2 = (LazyGridScope) obj;
                return ExploreFilterTrailsActivitiesViewKt.activityEntryGridItems(this.action, this.viewModel, context2, LazyColumn2);
        }
    }
}
