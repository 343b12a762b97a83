/*
 * Two-argument form of the same pattern. invoke casts the first argument to a Composer and unboxes
 * the second, then passes them, with the captured current, total and changedFlags, to one of two
 * functions chosen by variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.proonboarding.StepViewKt;

public final class OnboardingTaskStepLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final int current;
    public final int total;
    public final int changedFlags;

    /**
     * The fourth parameter is the variant, and i3 becomes changedFlags.
     */
    public OnboardingTaskStepLambda(int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.current = i;
        this.total = i2;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // If obj2 is null, unboxing throws NullPointerException before either branch runs, and a
        // non-Integer throws ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return FreeOnboardingTasksViewKt.tasksProgressIndicatorRestart(this.current, this.total, this.changedFlags, composer, intValue);
            default:
                return StepViewKt.renderStepView(this.current, this.total, this.changedFlags, composer, intValue);
        }
    }
}
