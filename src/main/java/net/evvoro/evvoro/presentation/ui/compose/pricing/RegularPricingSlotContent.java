/*
 * Captures the selection flag, the iapConnector, a Context, a product and its ProductViewModel. On
 * invoke it appends the three caller arguments and forwards everything to a product builder.
 * lambdaId 0 builds the product row and any other value builds the outlined-button content, so one
 * class serves both presentations of the same product.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;

import com.limurse.iap.e_2;

import l1.b2_2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

import zq.c_2;

public final class RegularPricingSlotContent implements c_2 {
    public final int lambdaId;
    public final boolean selected;
    public final e_2 iapConnector;
    public final Context context;
    public final ProductModel productModel;
    public final ProductViewModel productViewModel;

    /**
     * The trailing int becomes lambdaId. The other arguments are stored as given and passed
     * through unchanged on every invoke.
     */
    public RegularPricingSlotContent(boolean z, e_2 iapConnector, Context context, ProductModel productModel, ProductViewModel productViewModel, int i) {
        this.lambdaId = i;
        this.selected = z;
        this.iapConnector = iapConnector;
        this.context = context;
        this.productModel = productModel;
        this.productViewModel = productViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                // obj3 is unboxed with intValue, so a null third argument throws
                // NullPointerException before the builder runs.
                return RegularPricingViewKt.productRowContent(this.selected, this.iapConnector, this.context, this.productModel, this.productViewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return RegularPricingViewKt.productOutlinedButtonContent(this.selected, this.iapConnector, this.context, this.productModel, this.productViewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
