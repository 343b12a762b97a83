/*
 * Captures one b1_2 and, as a Function0, passes it to toggleState for variant 0 or to resetState
 * for any other variant, so one class serves both actions on the same state.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class PricingStateLambda implements Function0 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final b1_2 state;

    public PricingStateLambda(int i, b1_2 state) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        b1_2 state = this.state;
        switch (i) {
            case 0:
                return PricingViewKt.toggleState(state);
            default:
                return PricingViewKt.resetState(state);
        }
    }
}
