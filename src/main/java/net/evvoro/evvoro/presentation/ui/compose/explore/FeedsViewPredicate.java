/*
 * Wraps a FeedViewModel as a no-argument function that yields a boolean. The constructor fixes
 * which of two evaluate routines runs on every invocation.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;

public final class FeedsViewPredicate implements Function0 {

    public final int classId;

    public final FeedViewModel viewModel;

    public FeedsViewPredicate(FeedViewModel feedViewModel, int i) {
        this.classId = i;
        this.viewModel = feedViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        // Selector 0 uses FeedsViewKt$FeedsView$3$1; any other value, not just 1, falls through to
        // FeedsViewKt$FeedsView$4$1. The boolean is boxed on return.
        switch (this.classId) {
            case 0:
                result = FeedsViewKt$FeedsView$3$1.evaluate(this.viewModel);
                break;
            default:
                result = FeedsViewKt$FeedsView$4$1.evaluate(this.viewModel);
                break;
        }
        return result;
    }
}
