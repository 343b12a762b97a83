/*
 * Relays a view click to a view model handler chosen by id. Id 0 calls the past-feeds click
 * handler with a FeedViewModel, and any other id calls the contacts retry with a FollowViewModel.
 * The view model is held as its base type and cast only on click, so a mismatched id throws then.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.view.View;

import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;

public final class ExploreViewModelClickListener implements View.OnClickListener {
    public final int id;
    public final EvvoroViewModel viewModel;

    public ExploreViewModelClickListener(EvvoroViewModel evvoroViewModel, int id) {
        this.id = id;
        this.viewModel = evvoroViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                FeedsViewKt.onViewPastFeedsClick((FeedViewModel) this.viewModel, view);
                return;
            default:
                FollowContactsViewKt.retryFetch((FollowViewModel) this.viewModel, view);
                return;
        }
    }
}
