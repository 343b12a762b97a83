/*
 * Closes over one ProductViewModel and lets six variants reuse it: variants 0 to 2 call into
 * OfferPricingViewKt, and 3 and above call into RegularPricingViewKt. Variant 2 is the only one
 * whose first argument is a c0_2 rather than a LazyItemScope, so it suits a column slot, not a
 * lazy list item.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

import zq.c_2;

public final class ProductPricingLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final ProductViewModel viewModel;

    public ProductPricingLambda(ProductViewModel productViewModel, int i) {
        this.variant = i;
        this.viewModel = productViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // Read once before the switch so every branch forwards the same view model.
        ProductViewModel productViewModel = this.viewModel;
        switch (i) {
            case 0:
                return OfferPricingViewKt.offerHeaderItem(productViewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return OfferPricingViewKt.discountItem(productViewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return OfferPricingViewKt.offerTitleColumn(productViewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return RegularPricingViewKt.titleItem(productViewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return RegularPricingViewKt.freeTrialTimelineItem(productViewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Variant 5, and any other value not listed such as 9, ends up here.
                return RegularPricingViewKt.hideFreeTrialItem(productViewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
