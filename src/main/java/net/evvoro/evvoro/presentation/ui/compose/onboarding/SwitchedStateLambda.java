/*
 * Pairs a Function0 callback with a MutableState and forwards both, together with the single
 * argument, to a static handler chosen by the stored code.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;

public final class SwitchedStateLambda implements Function1 {
    public final Function0 callback;
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedStateLambda(int paramId, MutableState displayed, Function0 onDisplayed) {
        this.switchingField = paramId;
        this.callback = onDisplayed;
        this.state = displayed;
    }

    @Override
    public final Object invoke(Object value) {
        // Code 0 casts the argument to m6.d_2. Every other code unboxes it as a Boolean, so a null
        // or non-Boolean value throws at that point.
        switch (this.switchingField) {
            case 0: return PermissionViewKt.createResumeEffect(this.callback, this.state, (m6.d_2) value);
            default: return PricingViewKt.onSwitchChanged(this.callback, this.state, ((Boolean) value).booleanValue());
        }
    }
}
