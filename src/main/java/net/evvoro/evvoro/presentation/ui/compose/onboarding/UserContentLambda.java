/*
 * Forwards a stored data object to one of two button-label blocks. Variant 0 casts data to
 * UserViewModel for renderSaveButtonLabel, and any other variant casts it to Pair for
 * purchaseButtonBarLabel. Callers must pair each variant with the matching data type, or invoke
 * throws ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Pair;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class UserContentLambda implements zq.c_2 {
    public final int variant;
    public final Object data;

    public UserContentLambda(int variant, Object data) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        switch (this.variant) {
            case 0:
                return DisplayNameViewKt.renderSaveButtonLabel((UserViewModel) this.data, (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return OnboardingPricingViewKt.purchaseButtonBarLabel((Pair) this.data, (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
