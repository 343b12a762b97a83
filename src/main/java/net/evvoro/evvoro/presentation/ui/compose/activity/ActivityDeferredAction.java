/*
 * Holds up to four captured objects and runs one of five deferred actions when invoked with no
 * arguments. Three constructors fill the same first-to-fourth slots in different orders, and kind
 * tells invoke how to cast each slot back. Slot meanings therefore change per kind. For example,
 * fourth is a Context for kinds 0, 3 and 4 but a g2_2 value for kind 1. Any slot whose runtime
 * type does not match its kind fails with ClassCastException only when invoke runs.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.b1_2;
import androidx.compose.ui.platform.g2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.common.enums.ExportFormat;
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;

public final class ActivityDeferredAction implements Function0 {

    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * This constructor stores the Context in fourth and the EvvoroViewModel in second, not in
     * parameter order. With kind 0, second is later cast to ActivityViewModel; with kind 4, it is
     * cast to GearListsViewModel. The model passed must have the matching runtime type.
     */
    public ActivityDeferredAction(Object first, Context context, EvvoroViewModel evvoroViewModel, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = context;
        this.second = evvoroViewModel;
        this.third = third;
    }

    /**
     * The general constructor copies the slots in order and leaves it to the caller to choose a
     * kind whose casts fit them.
     */
    public ActivityDeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This constructor fixes kind 1 and puts the Function1 in first, so saveActivity receives it
     * as its last argument.
     */
    public ActivityDeferredAction(ActivityViewModel activityViewModel, b1_2 state, g2_2 controller, Function1 function1) {
        this.kind = 1;
        this.second = activityViewModel;
        this.third = state;
        this.fourth = controller;
        this.first = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ActivityDetailsViewKt.invokeBasicInformationAction((Function1) first, (ActivityViewModel) second, (ActivityClapViewModel) third, (Context) fourth);
            case 1:
                return ActivityEditorViewKt.saveActivity((ActivityViewModel) second, (b1_2) third, (g2_2) fourth, (Function1) first);
            case 2:
                // Kind 2 is the only case that uses no Context. Both third and fourth must be b1_2
                // values.
                return ActivityPrivacyEditorViewKt.onConfirmClick((ActivityPrivacyEditorScenario) first, (Function2) second, (b1_2) third, (b1_2) fourth);
            case 3:
                // For kind 3, third holds a Function0 while first holds the ExportFormat, and the
                // Context is again read from fourth.
                return ActivitySharingViewKt.exportAndHide((ExportFormat) first, (Context) fourth, (ActivityViewModel) second, (Function0) third);
            default:
                // Kind 4 and any higher kind arrive here.
                return PackWeightsEditorViewKt.showGearListDialog((GearViewModel) first, (Context) fourth, (GearListsViewModel) second, (b1_2) third);
        }
    }
}
