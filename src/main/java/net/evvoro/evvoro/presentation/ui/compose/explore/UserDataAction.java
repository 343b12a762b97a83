/*
 * A no-argument function that calls one of two UserDataViewKt actions with the captured content
 * function and view model. Kind 0 selects the primary action and any other kind the secondary one.
 * The result of that call is returned unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

public final class UserDataAction implements Function0 {
    public final int kind;
    public final Function2 content;
    public final UserDataViewModel viewModel;

    public UserDataAction(Function2 content, UserDataViewModel viewModel, int kind) {
        this.kind = kind;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UserDataViewKt.userDataContentAction(content, viewModel);
            default:
                return UserDataViewKt.userDataSecondaryContentAction(content, viewModel);
        }
    }
}
