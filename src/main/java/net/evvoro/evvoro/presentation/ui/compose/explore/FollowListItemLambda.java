/*
 * Turns a FollowViewModel and a Modifier into a lazy-list item renderer. Each call receives a
 * LazyItemScope, a Composer and an Integer. It hands them, with the captured pair, to the
 * viewModelItemContent of either the contacts view or the Facebook-friends view. All three
 * arguments are cast before the branch, so a wrong type fails whichever view is selected.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

import handler.ApiResultHandler;

public final class FollowListItemLambda implements ApiResultHandler {

    public final int classId;

    public final FollowViewModel viewModel;

    public final Modifier modifier;

    public FollowListItemLambda(FollowViewModel followViewModel, Modifier modifier, int i) {
        this.classId = i;
        this.viewModel = followViewModel;
        this.modifier = modifier;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 means contacts; any other classId means Facebook friends.
        switch (i) {
            case 0:
                return FollowContactsViewKt.viewModelItemContent(this.viewModel, this.modifier, itemScope, composer, intValue);
            default:
                return FollowFacebookFriendsViewKt.viewModelItemContent(this.viewModel, this.modifier, itemScope, composer, intValue);
        }
    }
}
