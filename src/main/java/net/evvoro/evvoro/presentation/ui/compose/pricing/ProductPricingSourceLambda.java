/*
 * Pairs a ProductViewModel with a PricingSource and forwards both, ahead of the three invoke
 * arguments, to one of three content functions. Variant 0 feeds the offer pricing column from a
 * c0_2 argument. Variant 1 and the default both take an AnimatedVisibilityScope and differ only in
 * whether product content or pricing content is built.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import l1.c0_2;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

import zq.c_2;

public final class ProductPricingSourceLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final ProductViewModel viewModel;
    public final PricingSource source;

    /**
     * The variant comes last in the parameter list.
     */
    public ProductPricingSourceLambda(ProductViewModel productViewModel, PricingSource pricingSource, int i) {
        this.variant = i;
        this.viewModel = productViewModel;
        this.source = pricingSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        ProductViewModel productViewModel = this.viewModel;
        PricingSource pricingSource = this.source;
        switch (i) {
            case 0:
                return OfferPricingViewKt.offerPricingColumn(productViewModel, pricingSource, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return PricingViewKt.animatedProductContent(productViewModel, pricingSource, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PricingViewKt.animatedPricingContent(productViewModel, pricingSource, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
