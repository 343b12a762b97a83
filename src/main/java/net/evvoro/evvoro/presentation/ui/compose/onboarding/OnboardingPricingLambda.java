/*
 * Packages the arguments for one of two onboarding pricing pages so they can be run later through
 * a single invoke call. Each constructor stores the same view model, pricing source, state and two
 * callbacks, and sets variant from which constructor was used. invoke then passes those stored
 * values, followed by its own three arguments, to primaryNeedsPage for variant 0 or to
 * pricingTablePage otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.animation.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.q1_2;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class OnboardingPricingLambda implements zq.c_2 {
    public final ProductViewModel productViewModel;
    public final PricingSource pricingSource;
    public final int variant;
    public final q1_2 pricingState;
    public final Function0 onBack;
    public final Function1 onSelect;

    // The order of the last two arguments selects the variant: (Function0, Function1) is variant 1.
    public OnboardingPricingLambda(ProductViewModel productViewModel, PricingSource pricingSource, q1_2 pricingState, Function0 onBack, Function1 onSelect) {
        this.variant = 1;
        this.productViewModel = productViewModel;
        this.pricingSource = pricingSource;
        this.pricingState = pricingState;
        this.onBack = onBack;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        // Only variant 0 reaches primaryNeedsPage. Any other value falls through to
        // pricingTablePage, and the first constructor always sets 1. The third argument must be a
        // non-null Integer because it is unboxed.
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.primaryNeedsPage(
                        this.productViewModel, this.pricingSource, this.pricingState, this.onBack, this.onSelect,
                        (p_2) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return OnboardingPricingViewKt.pricingTablePage(
                        this.productViewModel, this.pricingSource, this.pricingState, this.onBack, this.onSelect,
                        (p_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }

    /**
     * Taking Function1 before Function0 gives variant 0. Both constructors fill every field, so
     * both pages receive the callbacks in the same parameter positions.
     */
    public OnboardingPricingLambda(ProductViewModel productViewModel, PricingSource pricingSource, q1_2 pricingState, Function1 onSelect, Function0 onBack) {
        this.variant = 0;
        this.productViewModel = productViewModel;
        this.pricingSource = pricingSource;
        this.pricingState = pricingState;
        this.onSelect = onSelect;
        this.onBack = onBack;
    }
}
