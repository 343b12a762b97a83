/*
 * One Function1 class serves four callbacks that share a single captured boolean, chosen by
 * variant. Variants 0 to 2 treat the argument as a boxed Integer and return a slide value from the
 * push-pop or map-style helpers. Any other variant treats the argument as a Context and updates
 * the home-as-up visibility through BaseFragment.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;

public final class BooleanArgLambda implements Function1 {
    public final int variant;
    public final boolean enableClose;

    public BooleanArgLambda(boolean enableClose, int variant) {
        this.variant = variant;
        this.enableClose = enableClose;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The argument type must match the variant. For example, passing a Context with variant 0
        // fails the Integer cast with ClassCastException.
        switch (this.variant) {
            case 0:
                return PushPopAnimatedVisibilityKt.pushPopSlideOffset((Integer) argument, this.enableClose);
            case 1:
                return PushPopAnimatedVisibilityKt.pushPopSlideReverse((Integer) argument, this.enableClose);
            case 2:
                return MapStyleViewKt.mapStyleSlideOffset((Integer) argument, this.enableClose);
            default:
                return BaseFragment.runSetHomeAsUpVisibility((Context) argument, this.enableClose);
        }
    }
}
