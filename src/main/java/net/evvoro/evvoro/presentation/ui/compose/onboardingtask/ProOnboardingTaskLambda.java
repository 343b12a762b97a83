/*
 * Captures one ProOnboardingTask. On each three-argument invoke it passes the task, with the cast
 * scope, Composer and unboxed int, to the task button content for variant 0 or to the task row
 * content for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.ProOnboardingTask;

import zq.c_2;

public final class ProOnboardingTaskLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final ProOnboardingTask task;

    /**
     * The enum value is stored as given, and nothing here checks it for null.
     */
    public ProOnboardingTaskLambda(ProOnboardingTask proOnboardingTask, int i) {
        this.variant = i;
        this.task = proOnboardingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        switch (i) {
            case 0:
                return ProOnboardingTasksViewKt.taskButtonContent(this.task, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ProOnboardingTasksViewKt.taskRowContent(this.task, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
