/*
 * Shares one captured z0_2 with one of two ProfileViewKt composables chosen by variant. Variant 0
 * expects a c0_2 receiver and renders stateColumnContent, while any other variant expects a b2_2
 * receiver and renders followsTextButton. The same z0_2 instance is handed over on every call.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.z0_2;

import l1.b2_2;
import l1.c0_2;

import zq.c_2;

public final class StateComposable implements c_2 {
    public final int variant;
    public final z0_2 $state;

    public StateComposable(z0_2 state, int variant) {
        this.variant = variant;
        this.$state = state;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        z0_2 state = this.$state;
        // The cast of receiver depends on variant, so a receiver of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException when changedArg is null.
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.stateColumnContent(state, scope, composer, intValue);
            }
            default: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.followsTextButton(state, scope, composer, intValue);
            }
        }
    }
}
