/*
 * Adapts a four-argument function to one of two composable content builders for the held
 * ActivityDetailsFragment. The arguments are cast to a Function0, a Function1, the Composer and an
 * Integer change mask before the switch, so both branches share them.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callbacks.ProductBillingHandler;

public final class ActivityDetailsFragmentAction implements ProductBillingHandler {
    // Selects which composable content this instance forwards to.
    public final int kind;
    public final ActivityDetailsFragment fragment;

    public ActivityDetailsFragmentAction(ActivityDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Function0 f0 = (Function0) p0;
        Function1 f1 = (Function1) p1;
        Composer composer = (Composer) p2;
        // Unboxing the Integer throws NullPointerException if the fourth argument is null,
        // whatever the kind.
        int changed = (Integer) p3;
        switch (kind) {
            case 0:
                return ActivityDetailsFragment.composeBottomSheet(fragment, f0, f1, composer, changed);
            // Any nonzero kind builds the menu content rather than the bottom sheet.
            default:
                return ActivityDetailsFragment$setMenuProviderIfNeed$1.composeMenuContent(fragment, f0, f1, composer,
                        changed);
        }
    }
}
