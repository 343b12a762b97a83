/*
 * Wraps a Function1 as a no-argument action. According to the stored code, it hands the function
 * to one of six open or click handlers in the intro story carousel, onboarding pricing and welcome
 * views.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunctionAction0 implements Function0 {
    public final Function1 callback;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedFunctionAction0(Function1 callback, int paramId) {
        this.switchingField = paramId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 are explicit. Code 5 and any out-of-range code, such as -1, call
        // WelcomeViewKt.openAccountFragment.
        switch (this.switchingField) {
            case 0: return IntroStoryCarouselViewKt.openAccountScreen(this.callback);
            case 1: return OnboardingPricingViewKt.onFreeTrialClick(this.callback);
            case 2: return OnboardingPricingViewKt.openFreeTrialPage(this.callback);
            case 3: return OnboardingPricingViewKt.onPricingTableClick(this.callback);
            case 4: return WelcomeViewKt.openIntroStoryCarousel(this.callback);
            default: return WelcomeViewKt.openAccountFragment(this.callback);
        }
    }
}
