/*
 * Binds an ExploreFilterViewModel to a three-argument renderer that draws one part of the explore
 * filter screens, chosen by classId. Most cases cast the first argument to b2_2 and call a
 * scopedContent routine: 0 for the blog view, 1 for the tab view, and 2 to 6 for the first five
 * trails-and-activities parts. Case 7 is the only one that expects a LazyItemScope. Every other
 * value maps to the sixth trails-and-activities part.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

import handler.ApiResultHandler;

public final class ExploreFilterItemLambda implements ApiResultHandler {

    public final int classId;

    public final ExploreFilterViewModel viewModel;

    /**
     * classId is final, so each instance always renders the same part.
     */
    public ExploreFilterItemLambda(ExploreFilterViewModel exploreFilterViewModel, int i) {
        this.classId = i;
        this.viewModel = exploreFilterViewModel;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case opens its own block so the local names scope, composer and intValue can be
        // reused. The Composer and Integer arguments are handled the same way in every case.
        switch (this.classId) {
            case 0: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterBlogViewKt.scopedContent(this.viewModel, scope, composer, intValue);
            }
            case 1: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTabViewKt.scopedContent(this.viewModel, scope, composer, intValue);
            }
            case 2: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.firstScopedContent(this.viewModel, scope, composer, intValue);
            }
            case 3: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.secondScopedContent(this.viewModel, scope, composer, intValue);
            }
            case 4: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.thirdScopedContent(this.viewModel, scope, composer, intValue);
            }
            case 5: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.fourthScopedContent(this.viewModel, scope, composer, intValue);
            }
            case 6: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.fifthScopedContent(this.viewModel, scope, composer, intValue);
            }
            // A caller supplying a b2_2 here, or a LazyItemScope to any other case, gets a
            // ClassCastException.
            case 7: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.viewModelItemContent(this.viewModel, itemScope, composer, intValue);
            }
            // This branch handles 8 and any other unlisted value, including negatives, so any
            // out-of-range selector renders the sixth trails-and-activities part.
            default: {
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.sixthScopedContent(this.viewModel, scope, composer, intValue);
            }
        }
    }
}
