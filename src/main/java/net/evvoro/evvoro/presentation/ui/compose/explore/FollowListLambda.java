/*
 * Binds a FollowViewModel to a no-argument function. When invoked, it runs the runViewModelAction
 * of one of three follow-list views and returns that result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

public final class FollowListLambda implements Function0 {

    public final int classId;

    public final FollowViewModel viewModel;

    public FollowListLambda(FollowViewModel followViewModel, int i) {
        this.classId = i;
        this.viewModel = followViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 selects contacts and 1 selects Facebook friends. Every other classId, including
        // negatives, selects the following-recommendation view.
        switch (this.classId) {
            case 0:
                return FollowContactsViewKt.runViewModelAction(this.viewModel);
            case 1:
                return FollowFacebookFriendsViewKt.runViewModelAction(this.viewModel);
            default:
                return FollowingRecommendationListViewKt.runViewModelAction(this.viewModel);
        }
    }
}
