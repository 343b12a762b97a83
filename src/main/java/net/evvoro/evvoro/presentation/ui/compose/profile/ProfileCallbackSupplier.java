/*
 * Turns a captured Function1 into a no-argument Function0. Each call to invoke hands that
 * Function1 to one of eleven ProfileViewKt functions, chosen by variant. The Function1 is passed
 * on unchanged and invoke returns the callee's result directly, so any effect depends entirely on
 * the chosen callee.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileCallbackSupplier implements Function0 {
    public final int variant;
    public final Function1 $callback;

    /**
     * No range check is made: values 0 to 9 pick their own case, and any other value selects
     * gearManagementClick.
     */
    public ProfileCallbackSupplier(Function1 function1, int variant) {
        this.variant = variant;
        this.$callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.$callback;
        switch (this.variant) {
            case 0:
                return ProfileViewKt.topAppBarAction(function1);
            case 1:
                return ProfileViewKt.topAppBarNavigationAction(function1);
            case 2:
                return ProfileViewKt.completedTrailsSectionAction(function1);
            case 3:
                return ProfileViewKt.openReferenceRoutes(function1);
            case 4:
                return ProfileViewKt.referenceRoutesAction(function1);
            case 5:
                return ProfileViewKt.referenceRoutesNavigation(function1);
            case 6:
                return ProfileViewKt.activitiesSectionAction(function1);
            case 7:
                return ProfileViewKt.followsSectionAction(function1);
            case 8:
                return ProfileViewKt.followsSectionToggle(function1);
            case 9:
                return ProfileViewKt.gearManagementSectionAction(function1);
            // Reached by variant 10 and by every value outside 0 to 9.
            default:
                return ProfileViewKt.gearManagementClick(function1);
        }
    }
}
