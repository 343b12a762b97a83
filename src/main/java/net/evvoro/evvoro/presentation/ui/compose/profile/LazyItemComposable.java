/*
 * Captures a view model, a modifier and a Function1, and renders one of two lazy list items when
 * invoked with a LazyItemScope. Variant 0 shows the stats item and any other value shows the
 * routes item. Both branches receive the same captured values in the same order, so only variant
 * differs between the two uses.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.p_2;

import zq.c_2;

public final class LazyItemComposable implements c_2 {
    /**
     * Not range-checked; every non-zero value, including negatives, selects profileViewRoutes.
     */
    public final int variant;
    public final Function1 $callback;
    public final p_2 $modifier;
    public final UserViewModel $userViewModel;

    public LazyItemComposable(UserViewModel userViewModel, p_2 modifier, Function1 function1, int variant) {
        this.variant = variant;
        this.$userViewModel = userViewModel;
        this.$modifier = modifier;
        this.$callback = function1;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // All three captured values are read before the switch because both branches need them.
        p_2 modifier = this.$modifier;
        UserViewModel userViewModel = this.$userViewModel;
        Function1 callback = this.$callback;
        switch (this.variant) {
            case 0: {
                // Both branches cast the receiver to LazyItemScope, so unlike the other
                // dispatchers here this one has a single receiver type.
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                // Throws NullPointerException on a null changedArg and ClassCastException if it is
                // not an Integer.
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.profileViewStats(userViewModel, modifier, callback, itemScope, composer, intValue);
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.profileViewRoutes(userViewModel, modifier, callback, itemScope, composer, intValue);
            }
        }
    }
}
