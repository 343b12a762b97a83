/*
 * Holds a product view model and forwards it, with the three invoke arguments, to one of three
 * pricing content blocks. Variant 0 renders oneTimeOfferContent, variant 1 renders
 * freeTrialTimelineItem, and any other value renders buttonBarContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class ProductPricingContentLambda implements zq.c_2 {
    public final int variant;
    public final ProductViewModel productViewModel;

    public ProductPricingContentLambda(ProductViewModel productViewModel, int variant) {
        this.variant = variant;
        this.productViewModel = productViewModel;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        // Each branch casts the first argument to a different receiver type. The variant must
        // match the scope the caller passes in, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.oneTimeOfferContent(
                        this.productViewModel, (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 1:
                return OnboardingPricingViewKt.freeTrialTimelineItem(
                        this.productViewModel, (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return OnboardingPricingViewKt.buttonBarContent(
                        this.productViewModel, (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
