/*
 * Routes a view click to one of two handlers chosen by kind, passing the clicked View along. Kind
 * 0 runs the follows empty-state retry with a FollowViewModel; any other kind runs the activities
 * click with an ActivitiesViewModel.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.view.View;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;

/** Shared click listener; {@code kind} selects which view model handles the click. */
public final class ViewModelClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as EvvoroViewModel and cast down on each click. A view model that does not match
     * kind fails with ClassCastException when clicked, not when the listener is built.
     */
    public final EvvoroViewModel viewModel;

    public ViewModelClickListener(EvvoroViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View p0) {
        switch (kind) {
            case 0:
                net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt.onEmptyStateRetryClick((FollowViewModel) this.viewModel, p0);
                // The return keeps kind 0 from falling through to the activities handler.
                return;
            default:
                net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.activitiesOnClick((ActivitiesViewModel) this.viewModel, p0);
        }
    }
}
