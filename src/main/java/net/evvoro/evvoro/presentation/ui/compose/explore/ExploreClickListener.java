/*
 * Adapts a Function0 to a View click listener. Each click passes the callback and the clicked view
 * to one of three handlers chosen by kind: 0 and 1 in the highlights view, and any other value in
 * the feeds view. Nothing is returned, matching onClick.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ExploreClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public ExploreClickListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CommunityHighlightsViewKt.highlightsOnClick(callback, view);
                return;
            case 1:
                CommunityHighlightsViewKt.highlightsOnSecondaryClick(callback, view);
                return;
            default:
                FeedsViewKt.feedsOnClick(callback, view);
                return;
        }
    }
}
