/*
 * Holds a FreeOnboardingTaskViewModel and routes one argument to it. Variant 0 treats the argument
 * as a DisposableEffectScope for the dispose-effect setup; any other variant unboxes it as a
 * Boolean for toggleAutoPresent.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;

public final class FreeOnboardingTaskLambda implements Function1 {
    public final FreeOnboardingTaskViewModel viewModel;
    // Selects which lambda body invoke runs.
    public final int variant;

    public FreeOnboardingTaskLambda(FreeOnboardingTaskViewModel freeOnboardingTaskViewModel, int i) {
        this.variant = i;
        this.viewModel = freeOnboardingTaskViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                return FreeOnboardingTasksViewKt.onDisposeEffect(this.viewModel, (DisposableEffectScope) obj);
            default:
                // A null argument fails here on unboxing and never reaches toggleAutoPresent.
                return FreeOnboardingTasksViewKt.toggleAutoPresent(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
