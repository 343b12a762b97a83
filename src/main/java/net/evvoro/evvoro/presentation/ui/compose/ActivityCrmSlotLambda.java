/*
 * Selects between two four-argument sheet-content callbacks by variant. Each instance captures two
 * values. At call time it receives two callbacks, a Composer and an Integer change flag, and
 * forwards all six to the chosen content function.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import handlers.ProductBillingHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;

public final class ActivityCrmSlotLambda implements ProductBillingHandler {
    /**
     * 0 renders activity sheet content; any other value renders CRM sheet content.
     */
    public final int variant;

    /**
     * Holds a Hike for variant 0 or a FreeOnboardingTaskViewModel otherwise. The cast happens only
     * in invoke, so a mismatch fails there.
     */
    public final Object first;

    /**
     * Holds a CoroutineScope for variant 0 and a Function1 otherwise.
     */
    public final Object second;

    public ActivityCrmSlotLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                return ActivityItemViewKt.activitySheetContent((Hike) this.first, (CoroutineScope) this.second,
                        (Function0) p1, (Function1) p2, (Composer) p3, (Integer) p4);
            default:
                return CRMViewKt.crmSheetContent((FreeOnboardingTaskViewModel) this.first, (Function1) this.second,
                        (Function0) p1, (Function1) p2, (Composer) p3, (Integer) p4);
        }
    }
}
