/*
 * Captures an ExploreFilterViewModel and a no-argument callback. When invoked, it passes both to
 * runViewModelCallback in either the blog or the trails-and-activities filter view and returns
 * that call's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ExploreFilterCallbackLambda implements Function0 {

    public final int classId;

    public final ExploreFilterViewModel viewModel;

    public final Function0 callback;

    public ExploreFilterCallbackLambda(ExploreFilterViewModel exploreFilterViewModel, Function0 function0, int i) {
        this.classId = i;
        this.viewModel = exploreFilterViewModel;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 picks the blog view; any other classId picks the trails-and-activities view.
        switch (this.classId) {
            case 0:
                return ExploreFilterBlogViewKt.runViewModelCallback(this.viewModel, this.callback);
            default:
                return ExploreFilterTrailsActivitiesViewKt.runViewModelCallback(this.viewModel, this.callback);
        }
    }
}
