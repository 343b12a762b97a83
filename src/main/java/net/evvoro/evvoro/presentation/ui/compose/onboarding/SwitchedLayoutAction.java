/*
 * Stores a Modifier, a Function1, a Function0 and an int of flags, so the same four arguments can
 * be replayed into a screen-level composable. That call comes from a two-argument function taking
 * a Composer and change flags. The code chosen at construction decides the screen: interested
 * activity types, onboarding pricing, or the pro onboarding route planner.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingRoutePlannerViewKt;

public final class SwitchedLayoutAction implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final Function1 listener;
    public final Function0 callback;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    /**
     * The stored flags pass through unchanged next to the caller's changed value. Both ints
     * therefore reach the target in a fixed order: the stored flags first, then the unboxed
     * changed argument.
     */
    public SwitchedLayoutAction(Modifier modifier, Function1 listener, Function0 callback, int flags, int paramId) {
        this.switchingField = paramId;
        this.modifier = modifier;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchingField) {
            case 0: return InterestedActivityTypesViewKt.renderInterestedActivityTypesView(this.modifier, this.listener, this.callback, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1: return OnboardingPricingViewKt.onboardingPricingView(this.modifier, this.listener, this.callback, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default: return ProOnboardingRoutePlannerViewKt.renderRoutePlannerView(this.modifier, this.listener, this.callback, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
