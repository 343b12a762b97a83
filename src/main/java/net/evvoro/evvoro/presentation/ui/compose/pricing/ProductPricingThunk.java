/*
 * Holds one ProductViewModel and, when invoked with no arguments, returns one value derived from
 * it. lambdaId 0 asks isFreeTrialVisible, 1 asks offerImageUrl and any other id runs
 * hideFreeTrialTimeline.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class ProductPricingThunk implements Function0 {
    public final int lambdaId;
    public final ProductViewModel productViewModel;

    public ProductPricingThunk(ProductViewModel productViewModel, int i) {
        this.lambdaId = i;
        this.productViewModel = productViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return RegularPricingViewKt$RegularPricingView$1$1.isFreeTrialVisible(this.productViewModel);
            case 1:
                return OfferPricingViewKt.offerImageUrl(this.productViewModel);
            // The default covers every id above 1 as well as negatives, so both 2 and -1 reach
            // hideFreeTrialTimeline.
            default:
                return RegularPricingViewKt.hideFreeTrialTimeline(this.productViewModel);
        }
    }
}
