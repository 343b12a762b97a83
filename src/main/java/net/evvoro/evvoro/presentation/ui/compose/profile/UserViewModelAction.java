/*
 * Captures a UserViewModel and on invoke passes it either to the follows-section engagement reader
 * or to the cover view state helper, chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

/** Shared no-argument lambda over the user view model; {@code kind} selects the action. */
public final class UserViewModelAction implements Function0 {
    public final int kind;
    public final UserViewModel viewModel;

    /**
     * The view model comes before kind in the parameters. 0 selects the engagement reader and any
     * other value selects the cover view state.
     */
    public UserViewModelAction(UserViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
              return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt$FollowsSection$2$1.readEngagement(viewModel);
            default:
                return ProfileViewKt.coverViewState(viewModel);
        }
    }
}
