/*
 * Pairs a stored state holder with a selector so one callback class can serve two screens. Each
 * invoke casts its single argument and hands it, with stateHolder, to onRowSizeChanged for variant
 * 0 or to updateSelectedIndex for any other variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.z0_2;
import androidx.compose.ui.layout.p_2;

import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {
    public final int variant;
    public final z0_2 stateHolder;

    public LayoutLambda(z0_2 stateHolder, int id) {
        this.variant = id;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object _this) {
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.onRowSizeChanged(this.stateHolder, (p_2) _this);
            default:
                return PermissionViewKt.updateSelectedIndex(this.stateHolder, (p_2) _this);
        }
    }
}
