/*
 * Binds one FollowViewModel to a one-argument function that forwards it, with the argument, to one
 * of four handlers picked by kind. Kinds 0, 1 and the default receive the argument as a
 * DisposableEffectScope, while kind 2 receives a MessageEvent.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

public final class FollowViewModelAction implements Function1 {
    public final int kind;
    public final FollowViewModel viewModel;

    public FollowViewModelAction(FollowViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object source) {
        switch (kind) {
            case 0:
                return FollowContactsViewKt.contactsDisposableEffect(viewModel, (DisposableEffectScope) source);
            case 1:
                return FollowFacebookFriendsViewKt.facebookFriendsDisposableEffect(viewModel,
                        (DisposableEffectScope) source);
            case 2:
                // Only this branch casts the argument to MessageEvent; a DisposableEffectScope
                // passed with kind 2 throws ClassCastException.
                return FollowingRecommendationListViewKt.recommendationMessageEvent(viewModel, (MessageEvent) source);
            default:
                return UserSearchResultViewKt.searchResultFollowDisposableEffect(viewModel,
                        (DisposableEffectScope) source);
        }
    }
}
