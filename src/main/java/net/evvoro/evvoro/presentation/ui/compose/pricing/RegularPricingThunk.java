/*
 * Bundles a Context, a ProductViewModel and a PricingSource for two pricing actions that take no
 * arguments. The constructor chosen sets lambdaId. (Context, ProductViewModel, PricingSource)
 * gives 0 and runs showAccountSheet. (ProductViewModel, Context, PricingSource) gives 1 and runs
 * onPurchaseClick. Both actions receive the fields in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class RegularPricingThunk implements Function0 {
    public final int lambdaId;
    public final Context context;
    public final ProductViewModel productViewModel;
    public final PricingSource pricingSource;

    public RegularPricingThunk(Context context, ProductViewModel productViewModel, PricingSource pricingSource) {
        this.lambdaId = 0;
        this.context = context;
        this.productViewModel = productViewModel;
        this.pricingSource = pricingSource;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return RegularPricingViewKt.showAccountSheet(this.context, this.productViewModel, this.pricingSource);
            default:
                return RegularPricingViewKt.onPurchaseClick(this.context, this.productViewModel, this.pricingSource);
        }
    }

    /**
     * Parameter order alone distinguishes this constructor from the first, and callers must use it
     * to reach onPurchaseClick.
     */
    public RegularPricingThunk(ProductViewModel productViewModel, Context context, PricingSource pricingSource) {
        this.lambdaId = 1;
        this.productViewModel = productViewModel;
        this.context = context;
        this.pricingSource = pricingSource;
    }
}
