/*
 * Bundles a view model, modifier, callback and captured int into a Function2 that takes only a
 * Composer and a boxed int. invoke forwards all of them to completedTrailsSection or
 * gearManagementSection. Because there is no receiver, the outer scope is whatever calls invoke.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.p_2;

public final class ProfileContentFunction2 implements Function2 {
    public final int variant;
    public final p_2 $modifier;
    public final Function1 $callback;
    public final UserViewModel $userViewModel;
    /**
     * Captured at construction and passed alongside the int that arrives through invoke, so the
     * callee always receives two separate ints: this one first, then the unboxed changedArg.
     */
    public final int $$changed;

    public ProfileContentFunction2(UserViewModel userViewModel, p_2 modifier, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.$userViewModel = userViewModel;
        this.$modifier = modifier;
        this.$callback = function1;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 modifier = this.$modifier;
        UserViewModel userViewModel = this.$userViewModel;
        int changed = this.$$changed;
        // 0 selects completedTrailsSection and any other value selects gearManagementSection. Both
        // branches pass arguments in the same order.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Throws NullPointerException if changedArg is null.
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.completedTrailsSection(userViewModel, modifier, this.$callback, changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementSection(userViewModel, modifier, this.$callback, changed, composer, intValue);
            }
        }
    }
}
