/*
 * Binds a product view model and a pricing source to one of two pricing sections run through a
 * four-argument invoke. The first two invoke arguments are a zero-argument and a one-argument
 * callback, the third is the Composer, and the fourth is an Integer that is unboxed. Variant 0
 * shows oneTimeOfferSheet from onboarding, while any other value uses allProductsSection from the
 * regular pricing view. Both paths receive identical inputs.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.presentation.ui.compose.pricing.RegularPricingViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class PricingContentLambda implements zq.d_2 {
    public final int variant;
    public final ProductViewModel productViewModel;
    public final PricingSource pricingSource;

    public PricingContentLambda(ProductViewModel productViewModel, PricingSource pricingSource, int variant) {
        this.variant = variant;
        this.productViewModel = productViewModel;
        this.pricingSource = pricingSource;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end, Object _dispatch) {
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.oneTimeOfferSheet(
                        this.productViewModel, this.pricingSource,
                        (Function0) _this, (Function1) _start, (Composer) _end, ((Integer) _dispatch).intValue());
            default:
                return RegularPricingViewKt.allProductsSection(
                        this.productViewModel, this.pricingSource,
                        (Function0) _this, (Function1) _start, (Composer) _end, ((Integer) _dispatch).intValue());
        }
    }
}
