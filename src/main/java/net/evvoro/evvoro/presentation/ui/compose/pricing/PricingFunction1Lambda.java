/*
 * Adapts a Function1 to a no-argument Function0. invoke supplies no value itself and hands the
 * captured function to invokeResultCallback for variant 0 or to invokeStateCallback otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PricingFunction1Lambda implements Function0 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Function1 function;

    /**
     * The function comes first and the variant last, the opposite order from
     * PricingFunction0Lambda.
     */
    public PricingFunction1Lambda(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return PricingViewKt.invokeResultCallback(function1);
            default:
                return PricingViewKt.invokeStateCallback(function1);
        }
    }
}
