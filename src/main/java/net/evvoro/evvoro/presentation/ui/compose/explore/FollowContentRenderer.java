/*
 * Forwards a FollowViewModel, a click callback, a LazyItemScope, a Composer and a change mask to
 * one of two item content functions. Kind 0 reaches the highlights follow item and any other kind
 * the Facebook friends item.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

import zq.c_2;

public final class FollowContentRenderer implements c_2 {
    public final int kind;
    public final FollowViewModel viewModel;
    public final Function1 onClick;

    public FollowContentRenderer(FollowViewModel viewModel, Function1 onClick, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        // The casts run before the switch, so a wrong argument type fails the same way for both
        // kinds, and both branches then share these locals.
        LazyItemScope lazyItemScope = (LazyItemScope) first;
        Composer composer = (Composer) second;
        int changed = (Integer) third;
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt.highlightsFollowItemContent(viewModel, onClick, lazyItemScope,
                        composer, changed);
            default:
                return FollowFacebookFriendsViewKt.facebookFriendsItemContent(viewModel, onClick, lazyItemScope,
                        composer, changed);
        }
    }
}
