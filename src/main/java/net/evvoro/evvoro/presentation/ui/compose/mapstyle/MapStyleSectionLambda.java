/*
 * Wraps nine composable renderers behind one three-argument invoke and picks one by the integer
 * kind fixed at construction. Every branch casts the first argument to the scope type its target
 * expects and passes the second through as the Composer. It unboxes the third as an int and
 * forwards the held state object as the leading argument. Cases 0 through 7 each name one target,
 * and any other kind, including a negative one, reaches the default branch. A caller must pair
 * each kind with arguments of the matching types, or the casts fail with ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchLocationSendIntervalViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;

public final class MapStyleSectionLambda implements zq.c_2 {
    /**
     * Selects the branch in invoke and never changes after construction, so a given instance
     * always renders the same target.
     */
    public final int kind;
    public final b1_2 state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                // Unboxing throws NullPointerException if the third argument is null; the
                // resulting int goes unchanged to the target as its last parameter.
                int changed = ((Integer) obj3).intValue();

                return MapStyleViewKt.mapStyleItem(this.state, lazyItemScope, (Composer) obj2, changed);
            case 1:
                b2_2 boxScope = (b2_2) obj;
                int changed2 = ((Integer) obj3).intValue();

                return SafetyWatchActivityPlanViewKt.ProjectedRouteButton(this.state, boxScope, (Composer) obj2, changed2);
            case 2:
                b2_2 boxScope2 = (b2_2) obj;
                int changed3 = ((Integer) obj3).intValue();

                return SafetyWatchActivityPlanViewKt.GearListButton(this.state, boxScope2, (Composer) obj2, changed3);
            case 3:
                b2_2 boxScope3 = (b2_2) obj;
                int changed4 = ((Integer) obj3).intValue();

                return SafetyWatchActivityPlanViewKt.ProjectedRouteRow(this.state, boxScope3, (Composer) obj2, changed4);
            case 4:
                b2_2 boxScope4 = (b2_2) obj;
                int changed5 = ((Integer) obj3).intValue();

                return SafetyWatchActivityPlanViewKt.GearListButtonContent(this.state, boxScope4, (Composer) obj2, changed5);
            case 5:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int changed6 = ((Integer) obj3).intValue();

                return SafetyWatchLocationSendIntervalViewKt.renderGroupSectionItem(this.state, lazyItemScope2, (Composer) obj2, changed6);
            case 6:
                c0_2 columnScope = (c0_2) obj;
                int changed7 = ((Integer) obj3).intValue();

                return SafetyWatchLocationSendIntervalViewKt.renderIntervalButtons(this.state, columnScope, (Composer) obj2, changed7);
            case 7:
                c0_2 columnScope2 = (c0_2) obj;
                int changed8 = ((Integer) obj3).intValue();

                return SafetyWatchSendLocationViewKt.MessageFieldGroup(this.state, columnScope2, (Composer) obj2, changed8);
            // Reached by kind 8 and by every value not matched above, so kind 42, for example,
            // also renders MessageInputItem.
            default:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                int changed9 = ((Integer) obj3).intValue();

                return SafetyWatchSendLocationViewKt.MessageInputItem(this.state, lazyItemScope3, (Composer) obj2, changed9);
        }
    }

    public MapStyleSectionLambda(int kind, b1_2 mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }
}
