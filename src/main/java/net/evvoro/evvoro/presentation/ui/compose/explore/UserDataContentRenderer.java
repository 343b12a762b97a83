/*
 * Binds a UserDataViewModel to a three-argument composable function and routes each call to one of
 * four UserDataViewKt content functions by kind. Kinds 0, 1 and the default all read the first
 * argument as b2_2, while kind 2 alone reads it as c0_2.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

import zq.c_2;

public final class UserDataContentRenderer implements c_2 {
    public final int kind;
    public final UserDataViewModel viewModel;

    public UserDataContentRenderer(UserDataViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // For example, kind 3, or any value outside 0 to 2, reaches the default branch and calls
        // userDataTertiaryScopeContent.
        switch (kind) {
            case 0:
                b2_2 scope = (b2_2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return UserDataViewKt.userDataScopeContent(viewModel, scope, composer, changed);
            case 1:
                b2_2 scope2 = (b2_2) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                return UserDataViewKt.userDataSecondaryScopeContent(viewModel, scope2, composer2, changed2);
            case 2:
                // Only this branch expects c0_2; a b2_2 scope passed here raises
                // ClassCastException.
                c0_2 layoutScope = (c0_2) first;
                Composer composer3 = (Composer) second;
                int changed3 = (Integer) third;
                return UserDataViewKt.userDataLayoutContent(viewModel, layoutScope, composer3, changed3);
            default:
                b2_2 scope3 = (b2_2) first;
                Composer composer4 = (Composer) second;
                int changed4 = (Integer) third;
                return UserDataViewKt.userDataTertiaryScopeContent(viewModel, scope3, composer4, changed4);
        }
    }
}
