/*
 * Binds a UserDataViewModel, an enabled flag and a text to a three-argument composable function.
 * The two constructors take the same three values in different parameter orders, and that order
 * alone picks kind: view model first gives kind 0, text first gives kind 1. Kind 0 reads the scope
 * as b2_2 and calls userDataTextScopeContent. Kind 1 reads it as c0_2 and calls
 * userDataTextLayoutContent with the text first.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

import zq.c_2;

public final class UserDataListRenderer implements c_2 {
    public final int kind;
    public final UserDataViewModel viewModel;
    public final boolean enabled;
    public final String text;

    /**
     * Overload resolution, not a flag, selects this text-first form and so the layout branch.
     */
    public UserDataListRenderer(String text, UserDataViewModel viewModel, boolean enabled) {
        kind = 1;
        this.text = text;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    public UserDataListRenderer(UserDataViewModel viewModel, boolean enabled, String text) {
        kind = 0;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                b2_2 scope = (b2_2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return UserDataViewKt.userDataTextScopeContent(
                        viewModel,
                        enabled,
                        text,
                        scope,
                        composer,
                        changed);
            default:
                c0_2 layoutScope = (c0_2) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                return UserDataViewKt.userDataTextLayoutContent(
                        text,
                        viewModel,
                        enabled,
                        layoutScope,
                        composer2,
                        changed2);
        }
    }
}
