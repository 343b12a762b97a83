/*
 * Binds a FollowViewModel to a three-argument renderer whose first argument's type depends on
 * classId. Cases 0, 2 and the default cast it to b2_2 and call scopedContent in the contacts,
 * Facebook-friends or following-recommendation view. Case 1 instead casts it to LazyItemScope and
 * calls the contacts view's viewModelOnlyItemContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

import handler.ApiResultHandler;

public final class FollowContactsBlockLambda implements ApiResultHandler {

    public final int classId;

    public final FollowViewModel viewModel;

    public FollowContactsBlockLambda(FollowViewModel followViewModel, int i) {
        this.classId = i;
        this.viewModel = followViewModel;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts sit inside each branch because the expected first argument differs between
        // branches.
        switch (this.classId) {
            case 0:
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return FollowContactsViewKt.scopedContent(this.viewModel, scope, composer, intValue);
            // Only this branch takes a LazyItemScope. Passing a b2_2 here, or a LazyItemScope to
            // any other branch, throws ClassCastException.
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return FollowContactsViewKt.viewModelOnlyItemContent(this.viewModel, itemScope, composer2, intValue2);
            case 2:
                b2_2 scope3 = (b2_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return FollowFacebookFriendsViewKt.scopedContent(this.viewModel, scope3, composer3, intValue3);
            default:
                b2_2 scope4 = (b2_2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return FollowingRecommendationListViewKt.scopedContent(this.viewModel, scope4, composer4, intValue4);
        }
    }
}
