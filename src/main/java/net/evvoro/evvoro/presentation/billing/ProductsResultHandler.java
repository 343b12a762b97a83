/*
 * Callback for the product list request that routes on the id given at construction. Id 0 forwards
 * the status code, request state and IAPProducts to onFetchProductsSuccess; any other id forwards
 * an Error to onFetchProductsError. The arguments are cast without checks, so the caller must
 * supply them in that order and with those types.
 */
package net.evvoro.evvoro.presentation.billing;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.IAPProducts;

import callback.ApiResultHandler;

public final class ProductsResultHandler implements ApiResultHandler {
    public final int id;
    public final BillingManager billingManager;

    public ProductsResultHandler(BillingManager billingManager, int id) {
        this.id = id;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object result;
        switch (this.id) {
            case 0:
                result = BillingManager.onFetchProductsSuccess(this.billingManager, (StatusCode) obj, (RequestState) obj2, (IAPProducts) obj3);
                break;
            default:
                result = BillingManager.onFetchProductsError(this.billingManager, (StatusCode) obj, (RequestState) obj2, (Error) obj3);
                break;
        }
        return result;
    }
}
