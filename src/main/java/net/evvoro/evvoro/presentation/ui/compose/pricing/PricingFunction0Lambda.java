/*
 * Wraps a Function0. When invoked with no arguments, it passes the wrapped function to one of four
 * helpers chosen by variant and returns that helper's result. Variants 0 to 2 use PricingViewKt
 * helpers; 3 and any other value use invokeIfNotNull from RegularPricingViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import kotlin.jvm.functions.Function0;

public final class PricingFunction0Lambda implements Function0 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Function0 function;

    public PricingFunction0Lambda(int i, Function0 function0) {
        this.variant = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function0 function0 = this.function;
        switch (i) {
            case 0:
                return PricingViewKt.invokeCallback(function0);
            case 1:
                return PricingViewKt.invokeClickCallback(function0);
            case 2:
                return PricingViewKt.invokeDismissCallback(function0);
            default:
                return RegularPricingViewKt.invokeIfNotNull(function0);
        }
    }
}
