/*
 * A no-argument function that hands its PostViewModel to getPostCount for kind 0, or to
 * isPostListEnd for any other kind, and returns that result unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.PostViewModel;

public final class PostViewAction implements Function0 {
    public final int kind;
    public final PostViewModel viewModel;

    public PostViewAction(PostViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt$CommunityHighlightsView$2$1.getPostCount(viewModel);
            default:
                return CommunityHighlightsViewKt$CommunityHighlightsView$3$1.isPostListEnd(viewModel);
        }
    }
}
