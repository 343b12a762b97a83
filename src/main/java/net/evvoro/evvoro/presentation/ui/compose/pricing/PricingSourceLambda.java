/*
 * Captures a pricing screen's inputs (view model, pricing source, modifier and a flags int) so
 * that invoke can call the offer or regular pricing view again with them, plus the Composer and
 * int it receives. Variant 0 goes to updateOfferPricingView, and every other value goes to
 * showRegularPricingView.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class PricingSourceLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final ProductViewModel viewModel;
    public final PricingSource source;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The fourth parameter is stored as changedFlags and the fifth as the variant, so callers must
     * not swap them.
     */
    public PricingSourceLambda(ProductViewModel productViewModel, PricingSource pricingSource, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.viewModel = productViewModel;
        this.source = pricingSource;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Both branches cast and unbox in the same way; only the target differs.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OfferPricingViewKt.updateOfferPricingView(this.viewModel, this.source, this.modifier, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RegularPricingViewKt.showRegularPricingView(this.viewModel, this.source, this.modifier, this.changedFlags, composer2, intValue2);
        }
    }
}
