/*
 * Captures two objects and an f_2 callback, and as a one-argument function passes them with the
 * incoming argument to one of three functions chosen by kind. Kinds 0 and 1 treat the argument as
 * a MessageEvent and the captures as a list state, a coroutine scope and a Function0. Any other
 * kind treats the argument as a LazyListScope and forwards to the recommendation list content.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

import nq.f_2;

public final class ExploreEventHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Declared as f_2 but cast per branch: to Function0 in kinds 0 and 1 and to Function1
     * otherwise, so the object passed in must satisfy the cast of its kind.
     */
    public final f_2 callback;

    public ExploreEventHandler(Object first, Object second, f_2 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt.highlightsMessageEvent(
                        (LazyListState) first,
                        (CoroutineScope) second,
                        (Function0) callback,
                        (MessageEvent) event);
            case 1:
                return FeedsViewKt.feedsMessageEvent(
                        (LazyListState) first,
                        (CoroutineScope) second,
                        (Function0) callback,
                        (MessageEvent) event);
            default:
                return FollowingRecommendationListViewKt.recommendationListContent(
                        (FollowViewModel) first,
                        (Modifier) second,
                        (Function1) callback,
                        (LazyListScope) event);
        }
    }
}
