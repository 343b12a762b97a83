/*
 * Chooses between two zero-argument actions: id 0 calls finishOnboarding, and any other id calls
 * noOpAction. The result of the chosen call is returned unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import kotlin.jvm.functions.Function0;

public final class OnboardingFinishSupplier implements Function0 {
    public final int variant;

    public OnboardingFinishSupplier(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$OnboardingFinishViewKt.finishOnboarding();
            default:
                return OnboardingFinishViewKt.noOpAction();
        }
    }
}
