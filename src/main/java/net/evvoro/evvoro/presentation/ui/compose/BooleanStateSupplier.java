/*
 * Supplies a captured boolean to one of two isEnabled checks and returns the result boxed as a
 * Boolean. The flag is fixed at construction, so each instance always returns the same value for
 * the same check.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

public final class BooleanStateSupplier implements Function0 {
    public final int variant;

    public final boolean $wasMeasuredWithSuccess;

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.variant) {
            // 0 uses the activity name check; any other variant uses the route information check.
            case 0:
                result = SaveActivityPagerViewKt$ActivityNameView$1$1.isEnabled(this.$wasMeasuredWithSuccess);
                break;
            default:
                result = SaveActivityPagerViewKt$RouteInformationView$1$1.isEnabled(this.$wasMeasuredWithSuccess);
                break;
        }
        return result;
    }

    public BooleanStateSupplier(boolean wasMeasuredWithSuccess, int variant) {
        this.variant = variant;
        this.$wasMeasuredWithSuccess = wasMeasuredWithSuccess;
    }
}
