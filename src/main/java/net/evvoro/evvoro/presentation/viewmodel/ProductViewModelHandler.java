/*
 * Adapts a two-argument function to ProductViewModel: kind 0 reports a billing error from a
 * Boolean and an Integer, and any other kind delivers fetched IAPProducts together with an Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.IAPProducts;

public final class ProductViewModelHandler implements Function2 {
    public final int $kind;
    public final ProductViewModel model;

    public ProductViewModelHandler(ProductViewModel productViewModel, int i) {
        this.$kind = i;
        this.model = productViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Both values are unboxed, so a null Boolean or Integer here throws
                // NullPointerException.
                return ProductViewModel.onBillingError(this.model, booleanValue, ((Integer) obj2).intValue());
            default:
                IAPProducts iAPProducts = (IAPProducts) obj;
                return ProductViewModel.onProductsFetched(this.model, iAPProducts, (Error) obj2);
        }
    }
}
