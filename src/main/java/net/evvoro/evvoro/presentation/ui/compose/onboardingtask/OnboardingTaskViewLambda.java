/*
 * Bundles two three-argument callbacks that share one captured pair of ints. invoke picks one by
 * variant and forwards current, total and the cast arguments to either a tasks progress indicator
 * or a step indicator row.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.ui.compose.proonboarding.StepViewKt;

import zq.c_2;

public final class OnboardingTaskViewLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final int current;
    public final int total;

    /**
     * The parameter order differs from the field order: the third parameter is the variant, not
     * total.
     */
    public OnboardingTaskViewLambda(int i, int i2, int i3) {
        this.variant = i3;
        this.current = i;
        this.total = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        switch (i) {
            case 0:
                return FreeOnboardingTasksViewKt.tasksProgressIndicatorContent(this.current, this.total, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any variant other than 0, such as 1 or 5, lands here.
                return StepViewKt.stepIndicatorRow(this.current, this.total, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
