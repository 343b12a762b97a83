/*
 * A no-argument function holding a UserDataViewModel. On invoke it passes the view model to
 * userDataViewModelAction for kind 0, or to userDataSecondaryViewModelAction for any other kind,
 * and returns that result unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

public final class UserDataViewAction implements Function0 {
    public final int kind;
    public final UserDataViewModel viewModel;

    public UserDataViewAction(UserDataViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UserDataViewKt.userDataViewModelAction(viewModel);
            default:
                return UserDataViewKt.userDataSecondaryViewModelAction(viewModel);
        }
    }
}
