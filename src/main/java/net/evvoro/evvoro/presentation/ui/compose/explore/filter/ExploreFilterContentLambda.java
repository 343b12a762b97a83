/*
 * Captures an ExploreFilterViewModel, a no-argument callback and an int. Each call with a Composer
 * and an Integer re-enters either the blog or the trails-and-activities filter view with them.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ExploreFilterContentLambda implements Function2 {

    public final int classId;

    public final ExploreFilterViewModel viewModel;

    public final Function0 callback;

    public final int changed;

    /**
     * The argument order is changed, then classId. For example, new ExploreFilterContentLambda(vm,
     * cb, 5, 1) stores changed as 5 and picks the trails-and-activities view.
     */
    public ExploreFilterContentLambda(ExploreFilterViewModel exploreFilterViewModel, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.viewModel = exploreFilterViewModel;
        this.callback = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both the captured changed value and the per-call intValue are passed through: the first
        // is fixed at construction and the second is supplied by the caller.
        switch (i) {
            case 0:
                return ExploreFilterBlogViewKt.restartExploreFilterBlogView(this.viewModel, this.callback, this.changed, composer, intValue);
            default:
                return ExploreFilterTrailsActivitiesViewKt.restartExploreFilterTrailsActivitiesView(this.viewModel, this.callback, this.changed, composer, intValue);
        }
    }
}
