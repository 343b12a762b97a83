/*
 * A no-argument function that passes its stored Function0 to the highlights callback action for
 * kind 0, or to the feeds callback action for any other kind, and returns that call's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

public final class FeedLoadAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public FeedLoadAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt.highlightsCallbackAction(callback);
            default:
                return FeedsViewKt.feedsCallbackAction(callback);
        }
    }
}
