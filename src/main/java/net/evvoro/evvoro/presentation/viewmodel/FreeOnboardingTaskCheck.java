/*
 * Exposes two boolean checks on FreeOnboardingTaskViewModel as a no-argument function. Kind 0 asks
 * whether the entry is visible, and any other kind asks whether it should auto-present.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class FreeOnboardingTaskCheck implements Function0 {
    public final FreeOnboardingTaskViewModel model;
    // Selects which view-model check this instance forwards to.
    public final int kind;

    public FreeOnboardingTaskCheck(FreeOnboardingTaskViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0: {
                result = FreeOnboardingTaskViewModel.isEntryVisibleOf(this.model);
                break;
            }
            default: {
                result = FreeOnboardingTaskViewModel.shouldAutoPresentOf(this.model);
                break;
            }
        }
        // The primitive result is autoboxed to Boolean to fit the Object return type.
        return result;
    }

}
