/*
 * Captures a view model, an enabled flag, a modifier and two int values. As a two-argument
 * function it forwards them, with a Composer and a change mask, to userDataPanel for kind 0 or to
 * userDataSecondaryPanel for any other kind. The stored values reach both targets in the same
 * order.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

public final class UserDataPanelRenderer implements Function2 {
    public final int kind;
    public final UserDataViewModel viewModel;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Handed on unchanged as the fourth and fifth arguments. They are separate from the change
     * mask that invoke receives as its second argument.
     */
    public final int changedFlags;
    public final int changedFlagsCopy;

    public UserDataPanelRenderer(UserDataViewModel viewModel, boolean enabled, Modifier modifier, int changedFlags,
            int changedFlagsCopy, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsCopy = changedFlagsCopy;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                // This change mask comes from the call site and is passed last, after all the
                // captured values.
                int changed = (Integer) second;
                return UserDataViewKt.userDataPanel(
                        viewModel,
                        enabled,
                        modifier,
                        changedFlags,
                        changedFlagsCopy,
                        composer,
                        changed);
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (Integer) second;
                return UserDataViewKt.userDataSecondaryPanel(
                        viewModel,
                        enabled,
                        modifier,
                        changedFlags,
                        changedFlagsCopy,
                        composer2,
                        changed2);
        }
    }
}
