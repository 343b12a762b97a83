/*
 * Captures a Function0, a Function1 and a MutableState and runs them as a no-argument action. The
 * stored code chooses between the onboarding pricing back navigation and the pro onboarding task
 * confirmation.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProOnboardingTasksViewKt;

public final class SwitchedStateAction0 implements Function0 {
    public final Function0 action;
    public final Function1 listener;
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedStateAction0(Function0 onDialogTaskDone, Function1 onClick, MutableState isWaiting, int paramId) {
        this.switchingField = paramId;
        this.action = onDialogTaskDone;
        this.listener = onClick;
        this.state = isWaiting;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same three values in the same order, so only the code decides
        // which handler runs. Any value other than 0 picks onConfirmTask.
        switch (this.switchingField) {
            case 0: return OnboardingPricingViewKt.onBackNavigation(this.action, this.listener, this.state);
            default: return ProOnboardingTasksViewKt.onConfirmTask(this.action, this.listener, this.state);
        }
    }
}
