/*
 * Binds an ExploreFilterViewModel to a one-argument function that fills a lazy container. It fills
 * either a grid for the blog filter view or a list for the trails-and-activities filter view.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ExploreFilterSelectLambda implements Function1 {

    public final int classId;

    public final ExploreFilterViewModel viewModel;

    public ExploreFilterSelectLambda(ExploreFilterViewModel exploreFilterViewModel, int i) {
        this.classId = i;
        this.viewModel = exploreFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must match the branch: classId 0 needs a LazyGridScope and every other
        // value needs a LazyListScope. A mismatch makes the cast throw ClassCastException.
        switch (this.classId) {
            case 0:
                return ExploreFilterBlogViewKt.gridContent(this.viewModel, (LazyGridScope) obj);
            default:
                return ExploreFilterTrailsActivitiesViewKt.listContent(this.viewModel, (LazyListScope) obj);
        }
    }
}
